/*
 * Links one guideline activity to an activity type through tbActivityTypeId alone. The type's name
 * and description are not carried.
 */
package vn.prireto.tpf.service.dto;

public class TBGuidelineActivityDTO {

    private Long id;

    private Long tbActivityTypeId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTbActivityTypeId() {
        return tbActivityTypeId;
    }

    public void setTbActivityTypeId(Long tbActivityTypeId) {
        this.tbActivityTypeId = tbActivityTypeId;
    }
}
