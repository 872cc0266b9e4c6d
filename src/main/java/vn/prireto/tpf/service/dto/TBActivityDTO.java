/*
 * Carries one activity: its execution instant, an ageDay count, and its activity type and creator,
 * flattened to ids plus the type's name.
 */
package vn.prireto.tpf.service.dto;

import java.time.Instant;

public class TBActivityDTO {

    private Long id;

    /**
     * An Instant is a point in time with no zone attached. Conversion to a local date does not
     * happen here.
     */
    private Instant executeDate;

    private Integer ageDay;

    /**
     * TBActivityMapper fills this field and activityTypeName from the entity's tbActivityType, and
     * createdById from createdBy.id.
     */
    private Long activityTypeId;

    private String activityTypeName;

    private Long createdById;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Instant getExecuteDate() {
        return executeDate;
    }

    public void setExecuteDate(Instant executeDate) {
        this.executeDate = executeDate;
    }

    public Integer getAgeDay() {
        return ageDay;
    }

    public void setAgeDay(Integer ageDay) {
        this.ageDay = ageDay;
    }

    public Long getActivityTypeId() {
        return activityTypeId;
    }

    public void setActivityTypeId(Long activityTypeId) {
        this.activityTypeId = activityTypeId;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public Long getCreatedById() {
        return createdById;
    }

    public void setCreatedById(Long createdById) {
        this.createdById = createdById;
    }
}
