/*
 * Wraps one guideline detail together with its activity guidelines, so each entry of
 * ActivityTimelineDTO keeps the two together. Both fields are null until set.
 */
package vn.prireto.tpf.service.dto;

import java.util.List;

public class GuidelineDetailWrapperDTO {

    private TBGuidelineDetailsDTO guidelineDetail;

    private List<ActivityGuidelineDTO> activityGuidelines;

    public TBGuidelineDetailsDTO getGuidelineDetail() {
        return guidelineDetail;
    }

    public void setGuidelineDetail(TBGuidelineDetailsDTO guidelineDetail) {
        this.guidelineDetail = guidelineDetail;
    }

    public List<ActivityGuidelineDTO> getActivityGuidelines() {
        return activityGuidelines;
    }

    public void setActivityGuidelines(List<ActivityGuidelineDTO> activityGuidelines) {
        this.activityGuidelines = activityGuidelines;
    }
}
