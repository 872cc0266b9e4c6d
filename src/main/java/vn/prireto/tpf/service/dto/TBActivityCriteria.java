/*
 * Activity filter input with one JHipster LongFilter on crop id, which can express equals, in and
 * range conditions.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.LongFilter;

public class TBActivityCriteria {

    private LongFilter cropId;

    public LongFilter getCropId() {
        return cropId;
    }

    public void setCropId(LongFilter cropId) {
        this.cropId = cropId;
    }
}
