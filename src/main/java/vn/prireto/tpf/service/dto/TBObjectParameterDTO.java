/*
 * Carries only a parameter's name, nested inside TBObjectUpdateDTO.
 */
package vn.prireto.tpf.service.dto;

public class TBObjectParameterDTO {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
