/*
 * Integration tests that start the whole application on a random port and run the crop query
 * service against fixture rows. They cover soft-delete filtering, accent-insensitive search, crop
 * age, the current guideline period, the per-user activity timeline and push notifications. Each
 * test starts signed in as admin through a test token placed in the security context. The
 * notification test also runs a local HTTP receiver to capture the message bodies the service
 * sends.
 */
package vn.prireto.tpf.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.sun.net.httpserver.HttpServer;

import io.github.jhipster.service.filter.LongFilter;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import vn.prireto.tpf.service.dto.ActivityGuidelineDTO;
import vn.prireto.tpf.service.dto.ActivityTimelineDTO;
import vn.prireto.tpf.service.dto.CropPersonInChargeDTO;
import vn.prireto.tpf.service.dto.TBActivityCriteria;
import vn.prireto.tpf.service.dto.TBActivityDTO;
import vn.prireto.tpf.service.dto.TBCropCriteria;
import vn.prireto.tpf.service.dto.TBCropDTO;

/**
 * The crop jobs of {@link TBCropQueryService} on the rows of fixture.sql.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class TBCropQueryServiceTest {

    @Autowired
    private TBCropQueryService tBCropQueryService;

    @Autowired
    private TBActivityQueryService tBActivityQueryService;

    /**
     * Runs before every test, so a sign-in changed inside one test, as in the timeline test, does
     * not carry over.
     */
    @BeforeEach
    void signInAsAdmin() {
        signIn("admin");
    }

    /**
     * The token is put straight into the context without authentication, so the login becomes the
     * current user the services see.
     */
    private void signIn(String login) {
        SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken(login, null));
    }

    private static LongFilter equalsFilter(Long value) {
        LongFilter filter = new LongFilter();
        filter.setEquals(value);
        return filter;
    }

    /**
     * Keeps only the crop codes from the first page of at most ten hits, in result order.
     */
    private List<String> search(String query, Long areaId, Long netHouseId) {
        return tBCropQueryService.searchCrop(query, areaId, netHouseId, PageRequest.of(0, 10)).map(TBCropDTO::getCode).getContent();
    }

    @Test
    void filterAndCountLeaveSoftDeletedCropsOut() {
        TBCropCriteria criteria = new TBCropCriteria();
        // Net house 2 has one visible crop. The list, the paged total and the count must all agree
        // on it, and adding id 3 to the same criteria must match nothing.
        criteria.setNetHouseId(equalsFilter(2L));
        assertThat(tBCropQueryService.findByCriteria(criteria)).extracting(TBCropDTO::getCode).containsExactly("LO-01");
        assertThat(tBCropQueryService.findByCriteria(criteria, PageRequest.of(0, 10)).getTotalElements()).isEqualTo(1);
        assertThat(tBCropQueryService.countByCriteria(criteria)).isEqualTo(1);
        criteria.setId(equalsFilter(3L));
        assertThat(tBCropQueryService.countByCriteria(criteria)).isZero();
    }

    @Test
    void searchIgnoresAccentsAndCaseAndNarrows() {
        // Unaccented, differently cased queries must still match. The area or net-house argument
        // narrows the same "nha mang" query to different crops.
        assertThat(search("ca chua", null, null)).containsExactly("LO-01");
        assertThat(search("TRAN THI", null, null)).containsExactly("LO-02");
        assertThat(search("nha mang", 5L, null)).containsExactly("LO-02");
        assertThat(search("nha mang", null, 2L)).containsExactly("LO-01");
        assertThat(search("khong co", null, null)).isEmpty();
    }

    @Test
    void ageDayCountsFromTheStartDate() {
        // 12 is the day count from crop 1's start date to the instant passed in.
        assertThat(tBCropQueryService.getAgeDayByCropID(1L, Instant.now())).isEqualTo(12);
    }

    @Test
    void netHouseOfACrop() {
        assertThat(tBCropQueryService.getAllEntityInCropOfCustomer(2L)).isEqualTo(3L);
    }

    @Test
    void currentGuidelinePeriodIsTheLatestStartedOfTheCropGuideline() {
        // Both crops must come back with a period name, which the mapper itself leaves unset.
        List<TBCropDTO> crops = tBCropQueryService.updateListToHasGuidelinePeriod(tBCropQueryService.findByCriteria(new TBCropCriteria()));
        assertThat(crops).extracting(TBCropDTO::getCode, TBCropDTO::getTbGuidelinePeriodName)
            .containsExactlyInAnyOrder(tuple("LO-01", "Ra lá"), tuple("LO-02", "Ra lá"));
    }

    @Test
    void activityTimelineNarrowedToTheCustomerActivityTypes() {
        TBActivityCriteria criteria = new TBActivityCriteria();
        criteria.setCropId(equalsFilter(1L));
        List<TBActivityDTO> activities = tBActivityQueryService.findByCriteria(criteria);
        ActivityTimelineDTO timeline = tBCropQueryService.getActivityTimeline(1L, activities, Pageable.unpaged());
        // As admin, the first detail holds two activity guidelines and the second holds one. There
        // are two periods and two activities, aged 3 and 11 days.
        assertThat(timeline.getGuidelineDetails()).extracting(detail -> detail.getActivityGuidelines().size()).containsExactly(2, 1);
        assertThat(timeline.getGuidelinePeriods()).hasSize(2);
        assertThat(timeline.getActivities()).extracting(TBActivityDTO::getAgeDay).containsExactly(3, 11);

        // After signing in as khach, only the harvest guideline remains and the second detail is
        // empty. This shows the guidelines are narrowed by the signed-in user's activity types.
        signIn("khach");
        timeline = tBCropQueryService.getActivityTimeline(1L, activities, Pageable.unpaged());
        assertThat(timeline.getGuidelineDetails().get(0).getActivityGuidelines())
            .extracting(ActivityGuidelineDTO::getActivityTypeName).containsExactly("ACTIVE_TYPE_HARVEST");
        assertThat(timeline.getGuidelineDetails().get(1).getActivityGuidelines()).isEmpty();
    }

    @Test
    void notifyAddedAndRemovedPersonsWithAToken() throws Exception {
        // The handler runs on the server's thread while the assertions read from the test thread,
        // hence the concurrent list.
        List<String> received = new CopyOnWriteArrayList<>();
        // Listens on fixed port 18089 at /fcm/send; the assertions only pass if the service posts
        // there. Each body is recorded and answered with 200 and no content.
        HttpServer receiver = HttpServer.create(new InetSocketAddress(18089), 0);
        receiver.createContext("/fcm/send", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        receiver.start();
        try {
            CropPersonInChargeDTO cropPersonInChargeDTO = new CropPersonInChargeDTO();
            cropPersonInChargeDTO.setCropId(1L);
            cropPersonInChargeDTO.setDetailUserIds(List.of(1L, 3L, 4L));
            // Against the old persons 1 and 2, users 3 and 4 are added, 2 is removed and 1 stays.
            // These three changes yield only two messages, one assignment and one removal.
            tBCropQueryService.sendNotificationPersonInCharge(cropPersonInChargeDTO, List.of(1L, 2L));
            assertThat(received).hasSize(2);
            assertThat(received.get(0)).contains("\"to\":\"tok-lan\"", "Bạn được giao phụ trách trên lô LO-01");
            assertThat(received.get(1)).contains("\"to\":\"tok-nam\"", "Bạn đã bị hủy phụ trách trên lô LO-01");

            // The field is set on the object behind any proxy. With the flag at 1 no further
            // message arrives, and it is set back to 0 afterwards.
            Object target = AopTestUtils.getTargetObject(tBCropQueryService);
            ReflectionTestUtils.setField(target, "isTestSendNotification", 1);
            tBCropQueryService.sendNotificationPersonInCharge(cropPersonInChargeDTO, List.of(1L, 2L));
            ReflectionTestUtils.setField(target, "isTestSendNotification", 0);
            assertThat(received).hasSize(2);
        } finally {
            // Stopping in finally frees the fixed port even when an assertion fails.
            receiver.stop(0);
        }
    }
}
