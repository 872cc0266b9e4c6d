/*
 * Carries one guideline period's id, name and ageDayStart, the value that
 * TBGuidelinePeriodCriteria filters on. TBCropDTO refers to a period by this same id and name
 * pair.
 */
package vn.prireto.tpf.service.dto;

public class TBGuidelinePeriodDTO {

    private Long id;

    private String name;

    private Integer ageDayStart;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getAgeDayStart() {
        return ageDayStart;
    }

    public void setAgeDayStart(Integer ageDayStart) {
        this.ageDayStart = ageDayStart;
    }
}
