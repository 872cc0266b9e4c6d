/*
 * Holds the inputs for one push notification: the visible title and message, the device token to
 * send to, and a type with four ids for the data payload. The constructor sets every field, and
 * there are no setters. PushNotificationService reads these values through the getters.
 */
package vn.prireto.tpf.service.dto;

public class PushNotificationRequest {

    private String title;

    private String message;

    private String token;

    private String type;

    private Long detailUserId;

    private Long netHouseId;

    private Long cropId;

    private Long cropTypeId;

    /**
     * The four trailing Long arguments share a type, so swapping two of them still compiles and
     * sends wrong ids.
     */
    public PushNotificationRequest(String title, String message, String token, String type, Long detailUserId, Long netHouseId, Long cropId, Long cropTypeId) {
        this.title = title;
        this.message = message;
        this.token = token;
        this.type = type;
        this.detailUserId = detailUserId;
        this.netHouseId = netHouseId;
        this.cropId = cropId;
        this.cropTypeId = cropTypeId;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public Long getDetailUserId() {
        return detailUserId;
    }

    public Long getNetHouseId() {
        return netHouseId;
    }

    public Long getCropId() {
        return cropId;
    }

    public Long getCropTypeId() {
        return cropTypeId;
    }
}
