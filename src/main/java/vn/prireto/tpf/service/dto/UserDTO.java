/*
 * Carries a user's id, login and customer id. It is either built empty or copied from a
 * TBDetailUser, and UserService uses the copying constructor.
 */
package vn.prireto.tpf.service.dto;

import vn.prireto.tpf.domain.TBDetailUser;

public class UserDTO {

    private Long id;

    private String login;

    private Long customerId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public UserDTO() {
    }

    /**
     * user must be non-null. Each value is read once at construction.
     */
    public UserDTO(TBDetailUser user) {
        this.id = user.getId();
        this.login = user.getLogin();
        this.customerId = user.getCustomerId();
    }
}
