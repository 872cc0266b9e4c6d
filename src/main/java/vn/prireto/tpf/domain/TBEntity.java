/*
 * Maps tb_entity, a named row whose tbEntity field points to another row of the same table,
 * forming a chain of links that ends where the field is null. Each crop references at most one
 * entity.
 */
package vn.prireto.tpf.domain;

import javax.persistence.*;

@Entity
@Table(name = "tb_entity")
public class TBEntity {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String name;

    @ManyToOne
    private TBEntity tbEntity;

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

    public TBEntity getTbEntity() {
        return tbEntity;
    }

    public void setTbEntity(TBEntity tbEntity) {
        this.tbEntity = tbEntity;
    }
}
