/*
 * Maps tb_supplies, a supply item with an sku and a name that crops may reference. The sku has no
 * unique constraint here, so duplicates are stored as given.
 */
package vn.prireto.tpf.domain;

import javax.persistence.*;

@Entity
@Table(name = "tb_supplies")
public class TBSupplies {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String sku;

    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
