/*
 * Carries one stored code detail: its id, code text, status, scan count, two timestamps, the id of
 * the modifying user and its tbCodeId. Every field is a nullable wrapper with a setter and no
 * validation.
 */
package vn.prireto.tpf.service.dto;

import java.time.Instant;

import vn.prireto.tpf.domain.TBCodeStatusEnum;

public class TBCodeDetailsDTO {

    private Long id;

    private String code;

    private TBCodeStatusEnum status;

    /**
     * Being an Integer, null and zero are distinct values here, so code that increments it must
     * handle null first.
     */
    private Integer numberScan;

    /**
     * lastUpdatedDate and modifiedDate are separate fields, and nothing in this class keeps them
     * in step.
     */
    private Instant lastUpdatedDate;

    private Instant modifiedDate;

    private Long modifiedById;

    private Long tbCodeId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public TBCodeStatusEnum getStatus() {
        return status;
    }

    public void setStatus(TBCodeStatusEnum status) {
        this.status = status;
    }

    public Integer getNumberScan() {
        return numberScan;
    }

    public void setNumberScan(Integer numberScan) {
        this.numberScan = numberScan;
    }

    public Instant getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(Instant lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public Instant getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Instant modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Long getModifiedById() {
        return modifiedById;
    }

    public void setModifiedById(Long modifiedById) {
        this.modifiedById = modifiedById;
    }

    public Long getTbCodeId() {
        return tbCodeId;
    }

    public void setTbCodeId(Long tbCodeId) {
        this.tbCodeId = tbCodeId;
    }
}
