/*
 * Maps tb_code_details and is also an Elasticsearch document in index tbcodedetails, written
 * through the JPA and search repositories separately. Each row holds a code string, a status, a
 * scan counter, two update instants, the modifying user and its parent TBCode.
 * TBCodeDetailsRepository finds a row by its code.
 */
package vn.prireto.tpf.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.time.Instant;

import javax.persistence.*;

import org.springframework.data.elasticsearch.annotations.Document;

@Entity
@Table(name = "tb_code_details")
@Document(indexName = "tbcodedetails")
public class TBCodeDetails {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String code;

    /**
     * STRING storage writes ACTIVE or EXPIRED as text. Reordering the enum constants keeps stored
     * rows readable, but renaming one does not.
     */
    @Enumerated(EnumType.STRING)
    private TBCodeStatusEnum status;

    /**
     * Starts at 0 for objects built with new. Field access means a row loaded with a null column
     * still yields null here.
     */
    private Integer numberScan = 0;

    private Instant lastUpdatedDate;

    private Instant modifiedDate;

    @ManyToOne
    private TBDetailUser modifiedBy;

    /**
     * When serialized, the nested TBCode omits its tbCrop, so the crop graph is not written inside
     * each code detail.
     */
    @ManyToOne
    @JsonIgnoreProperties("tbCrop")
    private TBCode tbCode;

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

    public TBDetailUser getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(TBDetailUser modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public TBCode getTbCode() {
        return tbCode;
    }

    public void setTbCode(TBCode tbCode) {
        this.tbCode = tbCode;
    }
}
