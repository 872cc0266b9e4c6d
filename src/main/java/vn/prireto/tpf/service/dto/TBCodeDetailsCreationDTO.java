/*
 * Input for creating one code detail: the code string, its status and its tbCodeId. It has no id,
 * scan count or audit fields, which TBCodeDetailsDTO carries.
 */
package vn.prireto.tpf.service.dto;

import vn.prireto.tpf.domain.TBCodeStatusEnum;

public class TBCodeDetailsCreationDTO {

    private String code;

    private TBCodeStatusEnum status;

    private Long tbCodeId;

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

    public Long getTbCodeId() {
        return tbCodeId;
    }

    public void setTbCodeId(Long tbCodeId) {
        this.tbCodeId = tbCodeId;
    }
}
