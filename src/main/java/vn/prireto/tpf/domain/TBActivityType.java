/*
 * Maps tb_activity_type, an activity kind with a name and description, owned by a customer id and
 * tied to one crop type. TBActivityTypeRepository selects these by customer id and crop type id,
 * and TBCropService reduces the matches to their ids.
 */
package vn.prireto.tpf.domain;

import javax.persistence.*;

@Entity
@Table(name = "tb_activity_type")
public class TBActivityType {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String name;

    private String description;

    /**
     * A plain number column, not a relation; the repository query matches it by equality.
     */
    private Long customerId;

    @ManyToOne
    private TBCropType tbCropType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public TBCropType getTbCropType() {
        return tbCropType;
    }

    public void setTbCropType(TBCropType tbCropType) {
        this.tbCropType = tbCropType;
    }
}
