/*
 * Filter input with one IntegerFilter on ageDayStart. TBGuidelinePeriodQueryService turns it into
 * a range condition when it is non-null.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.IntegerFilter;

public class TBGuidelinePeriodCriteria {

    private IntegerFilter ageDayStart;

    public IntegerFilter getAgeDayStart() {
        return ageDayStart;
    }

    public void setAgeDayStart(IntegerFilter ageDayStart) {
        this.ageDayStart = ageDayStart;
    }
}
