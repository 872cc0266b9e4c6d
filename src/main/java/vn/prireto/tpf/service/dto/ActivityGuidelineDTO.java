/*
 * Carries one activity guideline as an id plus the name and description of its activity type,
 * flattened into plain strings rather than a nested type object.
 */
package vn.prireto.tpf.service.dto;

public class ActivityGuidelineDTO {

    private Long id;

    /**
     * Nothing here requires a value, so the name stays null until set.
     */
    private String activityTypeName;

    private String activityTypeDescription;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public String getActivityTypeDescription() {
        return activityTypeDescription;
    }

    public void setActivityTypeDescription(String activityTypeDescription) {
        this.activityTypeDescription = activityTypeDescription;
    }
}
