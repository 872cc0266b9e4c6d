/*
 * Pairs one crop id with the ids of detail users. The list may hold duplicates and is null until
 * set.
 */
package vn.prireto.tpf.service.dto;

import java.util.List;

public class CropPersonInChargeDTO {

    private Long cropId;

    private List<Long> detailUserIds;

    public Long getCropId() {
        return cropId;
    }

    public void setCropId(Long cropId) {
        this.cropId = cropId;
    }

    public List<Long> getDetailUserIds() {
        return detailUserIds;
    }

    public void setDetailUserIds(List<Long> detailUserIds) {
        this.detailUserIds = detailUserIds;
    }
}
