/*
 * Carries only a guideline detail's id; no other attribute is exposed.
 */
package vn.prireto.tpf.service.dto;

public class TBGuidelineDetailsDTO {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
