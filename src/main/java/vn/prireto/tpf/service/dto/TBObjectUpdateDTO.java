/*
 * Carries one object update: an index and the parameter it refers to. The index is a String, so
 * any ordering by it is textual, not numeric.
 */
package vn.prireto.tpf.service.dto;

public class TBObjectUpdateDTO {

    private String index;

    private TBObjectParameterDTO tbObjectParameterDTO;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public TBObjectParameterDTO getTbObjectParameterDTO() {
        return tbObjectParameterDTO;
    }

    public void setTbObjectParameterDTO(TBObjectParameterDTO tbObjectParameterDTO) {
        this.tbObjectParameterDTO = tbObjectParameterDTO;
    }
}
