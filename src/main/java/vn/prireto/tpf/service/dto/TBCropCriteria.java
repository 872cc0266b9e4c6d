/*
 * Filter input for querying crops, with one JHipster filter per searchable attribute. The filters
 * cover the crop's own values, such as code, status, dates and areaM2. They also cover ids and
 * names of related records such as net house, supplies, guideline, area and detail users. Only id
 * and netHouseId have setters; every other filter is exposed through a getter alone.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.DoubleFilter;
import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

public class TBCropCriteria {

    /**
     * A LongFilter can hold equals, notEquals, in and greater-than or less-than bounds. A null
     * field holds no condition.
     */
    private LongFilter id;

    /**
     * A StringFilter adds contains and doesNotContain to equals and in, so qrCode and code can be
     * matched on a substring.
     */
    private StringFilter qrCode;

    private StringFilter code;

    /**
     * This is a numeric filter, separate from the area StringFilter and the areaId LongFilter
     * below.
     */
    private DoubleFilter areaM2;

    /**
     * tbCropType is a LongFilter even though, unlike its sibling id filters, it has no Id suffix.
     */
    private LongFilter tbCropType;

    /**
     * InstantFilter bounds compare points in time. For example, greaterThanOrEqual on startDate
     * keeps crops whose start is at or after that instant.
     */
    private InstantFilter startDate;

    private InstantFilter endDate;

    private StringFilter status;

    private StringFilter description;

    private IntegerFilter ageDayStartAt;

    private InstantFilter createdDate;

    private InstantFilter modifiedDate;

    private InstantFilter deletedDate;

    private LongFilter tbSuppliesId;

    private LongFilter tbGuidelineId;

    private LongFilter netHouseId;

    private LongFilter createdById;

    private LongFilter modifiedById;

    private LongFilter deletedById;

    private LongFilter tbDetailUserId;

    /**
     * area, netHouseName, tbDetailUserFullName and tbSuppliesSku match text on related records,
     * alongside the matching id filters.
     */
    private StringFilter area;

    private StringFilter netHouseName;

    private StringFilter tbDetailUserFullName;

    private StringFilter tbSuppliesSku;

    private LongFilter areaId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public StringFilter getQrCode() {
        return qrCode;
    }

    public StringFilter getCode() {
        return code;
    }

    public DoubleFilter getAreaM2() {
        return areaM2;
    }

    public LongFilter getTbCropType() {
        return tbCropType;
    }

    public InstantFilter getStartDate() {
        return startDate;
    }

    public InstantFilter getEndDate() {
        return endDate;
    }

    public StringFilter getStatus() {
        return status;
    }

    public StringFilter getDescription() {
        return description;
    }

    public IntegerFilter getAgeDayStartAt() {
        return ageDayStartAt;
    }

    public InstantFilter getCreatedDate() {
        return createdDate;
    }

    public InstantFilter getModifiedDate() {
        return modifiedDate;
    }

    public InstantFilter getDeletedDate() {
        return deletedDate;
    }

    public LongFilter getTbSuppliesId() {
        return tbSuppliesId;
    }

    public LongFilter getTbGuidelineId() {
        return tbGuidelineId;
    }

    public LongFilter getNetHouseId() {
        return netHouseId;
    }

    public void setNetHouseId(LongFilter netHouseId) {
        this.netHouseId = netHouseId;
    }

    public LongFilter getCreatedById() {
        return createdById;
    }

    public LongFilter getModifiedById() {
        return modifiedById;
    }

    public LongFilter getDeletedById() {
        return deletedById;
    }

    public LongFilter getTbDetailUserId() {
        return tbDetailUserId;
    }

    public StringFilter getArea() {
        return area;
    }

    public StringFilter getNetHouseName() {
        return netHouseName;
    }

    public StringFilter getTbDetailUserFullName() {
        return tbDetailUserFullName;
    }

    public StringFilter getTbSuppliesSku() {
        return tbSuppliesSku;
    }

    public LongFilter getAreaId() {
        return areaId;
    }
}
