/*
 * Carries one detail user's id, full name and FCM token string. It overrides neither equals nor
 * hashCode, so sets such as TBCropDTO's tbDetailUsers compare instances by identity.
 */
package vn.prireto.tpf.service.dto;

public class TBDetailUserDTO {

    private Long id;

    private String fullName;

    private String fcmToken;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
}
