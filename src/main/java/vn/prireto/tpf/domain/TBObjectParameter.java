/*
 * Maps tb_object_parameter, a named parameter that TBObjectUpdate rows reference alongside an
 * activity.
 */
package vn.prireto.tpf.domain;

import javax.persistence.*;

@Entity
@Table(name = "tb_object_parameter")
public class TBObjectParameter {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String name;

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
}
