/*
 * Groups the parts of an activity timeline: guideline details, each paired with its activity
 * guidelines, the guideline periods, and the recorded activities. The three lists are independent
 * and are not linked by index. Each list is null until set.
 */
package vn.prireto.tpf.service.dto;

import java.util.List;

public class ActivityTimelineDTO {

    private List<GuidelineDetailWrapperDTO> guidelineDetails;

    private List<TBGuidelinePeriodDTO> guidelinePeriods;

    private List<TBActivityDTO> activities;

    public List<GuidelineDetailWrapperDTO> getGuidelineDetails() {
        return guidelineDetails;
    }

    public void setGuidelineDetails(List<GuidelineDetailWrapperDTO> guidelineDetails) {
        this.guidelineDetails = guidelineDetails;
    }

    public List<TBGuidelinePeriodDTO> getGuidelinePeriods() {
        return guidelinePeriods;
    }

    public void setGuidelinePeriods(List<TBGuidelinePeriodDTO> guidelinePeriods) {
        this.guidelinePeriods = guidelinePeriods;
    }

    public List<TBActivityDTO> getActivities() {
        return activities;
    }

    public void setActivities(List<TBActivityDTO> activities) {
        this.activities = activities;
    }
}
