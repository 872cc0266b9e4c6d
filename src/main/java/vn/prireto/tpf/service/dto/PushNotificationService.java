/*
 * Sends one push notification per call by posting a JSON message to the configured FCM endpoint.
 * The request's title and message become the notification part, its type and ids become the data
 * part, and its token is the only recipient. The URL and server key are read from application
 * properties once, at construction. One RestTemplate is built then and reused for every send.
 */
package vn.prireto.tpf.service.dto;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

import vn.prireto.tpf.Constants.Constants;

/**
 * Sends push notifications through the FCM legacy HTTP endpoint named by {@code app.fcm.url}.
 */
@Service
public class PushNotificationService {

    private final Logger log = LoggerFactory.getLogger(PushNotificationService.class);

    private final RestTemplate restTemplate;

    private final String fcmUrl;

    private final String serverKey;

    public PushNotificationService(RestTemplateBuilder restTemplateBuilder, @Value("${app.fcm.url}") String fcmUrl,
        @Value("${app.fcm.server-key}") String serverKey) {
        this.restTemplate = restTemplateBuilder.build();
        this.fcmUrl = fcmUrl;
        this.serverKey = serverKey;
    }

    public void sendPushNotificationToToken(PushNotificationRequest request) {
        Map<String, Object> notification = new HashMap<>();
        notification.put("title", request.getTitle());
        notification.put("body", request.getMessage());
        // click_action is the same constant for every message, whatever the request holds.
        notification.put("click_action", Constants.FLUTTER_NOTIFICATION_CLICK);
        Map<String, Object> data = new HashMap<>();
        data.put("type", request.getType());
        // Null ids still go into the map, because HashMap accepts null values.
        data.put("detailUserId", request.getDetailUserId());
        data.put("netHouseId", request.getNetHouseId());
        data.put("cropId", request.getCropId());
        data.put("cropTypeId", request.getCropTypeId());
        Map<String, Object> message = new HashMap<>();
        message.put("to", request.getToken());
        message.put("notification", notification);
        message.put("data", data);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // The legacy endpoint expects the server key in the key= form of the Authorization header.
        headers.set(HttpHeaders.AUTHORIZATION, "key=" + serverKey);
        try {
            String response = restTemplate.postForObject(fcmUrl, new HttpEntity<>(message, headers), String.class);
            log.debug("Sent notification to token {}: {}", request.getToken(), response);
        } catch (RestClientException e) {
            log.error("Could not send notification to token {}: {}", request.getToken(), e.getMessage());
        }
    }
}
