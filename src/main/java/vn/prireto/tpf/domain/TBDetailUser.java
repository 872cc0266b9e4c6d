/*
 * Maps tb_detail_user: a sign-in account with a login, password hash, full name, token and
 * customer id. SecurityConfiguration loads it by login and checks passwords against the stored
 * hash.
 */
package vn.prireto.tpf.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.persistence.*;

@Entity
@Table(name = "tb_detail_user")
public class TBDetailUser {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Unique and not null, so findOneByLogin finds at most one row, and saving a second account
     * with the same login fails at the database.
     */
    @Column(unique = true, nullable = false)
    private String login;

    /**
     * Left out of Jackson output, so responses serialized from this entity do not carry the hash.
     * The value is a BCrypt string.
     */
    @JsonIgnore
    private String passwordHash;

    private String fullName;

    private String fcmToken;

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

    public String getPasswordHash() {
        return passwordHash;
    }

    public void setPasswordHash(String passwordHash) {
        this.passwordHash = passwordHash;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }
}
