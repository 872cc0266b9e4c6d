/*
 * Integration tests that call the code-detail endpoints over real HTTP with Basic credentials, and
 * call the service directly for saves. Results are confirmed by reading the repository and the
 * search index. A scan returns a crop detail and adds one to the code's scan counter. Refused
 * scans, bad status changes and unknown ids must answer 400 and leave counters unchanged.
 */
package vn.prireto.tpf.web.rest;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

import vn.prireto.tpf.domain.TBCodeDetails;
import vn.prireto.tpf.domain.TBCodeStatusEnum;
import vn.prireto.tpf.repository.TBCodeDetailsRepository;
import vn.prireto.tpf.repository.search.TBCodeDetailsSearchRepository;
import vn.prireto.tpf.service.TBCodeDetailsService;
import vn.prireto.tpf.service.dto.TBCodeDetailsCreationDTO;
import vn.prireto.tpf.service.dto.TBCodeDetailsDTO;
import vn.prireto.tpf.service.dto.TBCropDetailDTOV2;

/**
 * The code-detail jobs on the rows of fixture.sql, REST calls signed in over HTTP Basic.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class TBCodeDetailsResourceTest {

    @Autowired
    private TestRestTemplate restTemplate;

    @Autowired
    private TBCodeDetailsRepository tBCodeDetailsRepository;

    @Autowired
    private TBCodeDetailsSearchRepository tBCodeDetailsSearchRepository;

    @Autowired
    private TBCodeDetailsService tBCodeDetailsService;

    /**
     * Every login is sent with the password admin. TestRestTemplate returns error replies instead
     * of throwing, so refused scans are checked by status.
     */
    private ResponseEntity<TBCropDetailDTOV2> scan(String login, String code) {
        return restTemplate.withBasicAuth(login, "admin")
            .getForEntity("/api/tb-code-details/scan/" + code, TBCropDetailDTOV2.class);
    }

    /**
     * get() throws when the code is absent, so this is only called for codes that exist.
     */
    private int numberScan(String code) {
        return tBCodeDetailsRepository.findByCode(code).get().getNumberScan();
    }

    @Test
    void scanCountsAndAnswersTheCropDetail() {
        // QR-1 leads to crop LO-01 in the nursery case, which fills sowing date, a 6.0 incubation
        // time and an end date. Each successful scan adds one to the counter: 1, then 2.
        TBCropDetailDTOV2 nursery = scan("admin", "QR-1").getBody();
        assertThat(nursery.getTbCropDTO().getCode()).isEqualTo("LO-01");
        assertThat(nursery.getSowingDate()).isNotNull();
        assertThat(nursery.getSeedIncubationTime()).isEqualTo(6.0);
        assertThat(nursery.getEndOfFarmingDate()).isNotNull();
        assertThat(nursery.getActivityTimeline().getActivities()).hasSize(2);
        assertThat(numberScan("QR-1")).isEqualTo(1);
        scan("admin", "QR-1");
        assertThat(numberScan("QR-1")).isEqualTo(2);

        // QR-2 is the planted case: a planting date, 100 plants set and 90 current.
        TBCropDetailDTOV2 planted = scan("admin", "QR-2").getBody();
        assertThat(planted.getPlantingDate()).isNotNull();
        assertThat(planted.getNumberPlants()).isEqualTo(100);
        assertThat(planted.getNumberCurrentPlants()).isEqualTo(90);
    }

    @Test
    void refusedScansAreNotCounted() {
        // The refusals are user nam on QR-2, QR-EXP, QR-OLD, an unknown code and a blank one. None
        // may move a counter, and a call without credentials answers 401 instead of 400.
        int before = numberScan("QR-2");
        assertThat(scan("nam", "QR-2").getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
        assertThat(scan("admin", "QR-EXP").getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
        assertThat(scan("admin", "QR-OLD").getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
        assertThat(scan("admin", "NO-SUCH-CODE").getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
        assertThat(scan("admin", " ").getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
        assertThat(numberScan("QR-2")).isEqualTo(before);
        assertThat(numberScan("QR-EXP") + numberScan("QR-OLD")).isZero();
        assertThat(restTemplate.getForEntity("/api/tb-code-details/scan/QR-2", String.class).getStatusCode())
            .isEqualTo(HttpStatus.UNAUTHORIZED);
    }

    @Test
    void changeStatus() {
        // Row 5 changes to EXPIRED. The reply and the stored row both show the new status, the
        // stored row gets a modified date, and the reply's modifier id is 1.
        ResponseEntity<TBCodeDetailsDTO> response = restTemplate.withBasicAuth("admin", "admin")
            .exchange("/api/tb-code-details/update/5/status/EXPIRED", HttpMethod.PUT, null, TBCodeDetailsDTO.class);
        assertThat(response.getBody().getStatus()).isEqualTo(TBCodeStatusEnum.EXPIRED);
        assertThat(response.getBody().getModifiedById()).isEqualTo(1L);
        TBCodeDetails stored = tBCodeDetailsRepository.findById(5L).get();
        assertThat(stored.getStatus()).isEqualTo(TBCodeStatusEnum.EXPIRED);
        assertThat(stored.getModifiedDate()).isNotNull();

        // An unknown enum name, a change refused for row 3 and a missing id 99 must all answer
        // 400.
        assertThat(restTemplate.withBasicAuth("admin", "admin")
            .exchange("/api/tb-code-details/update/1/status/NOPE", HttpMethod.PUT, null, String.class)
            .getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
        assertThat(restTemplate.withBasicAuth("admin", "admin")
            .exchange("/api/tb-code-details/update/3/status/ACTIVE", HttpMethod.PUT, null, String.class)
            .getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
        assertThat(restTemplate.withBasicAuth("admin", "admin")
            .exchange("/api/tb-code-details/update/99/status/ACTIVE", HttpMethod.PUT, null, String.class)
            .getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
    }

    @Test
    void saveStoresTheRowAndTheIndexDocument() {
        TBCodeDetailsDTO tBCodeDetailsDTO = new TBCodeDetailsDTO();
        tBCodeDetailsDTO.setCode("QR-SAVE");
        tBCodeDetailsDTO.setStatus(TBCodeStatusEnum.ACTIVE);
        tBCodeDetailsDTO.setTbCodeId(1L);
        // numberScan is left null, so the stored 0 comes from the mapper's default. The new id
        // must also be found in the search index.
        Long id = tBCodeDetailsService.save(tBCodeDetailsDTO).getId();
        assertThat(tBCodeDetailsRepository.findByCode("QR-SAVE").get().getNumberScan()).isZero();
        assertThat(tBCodeDetailsSearchRepository.findById(id).get().getCode()).isEqualTo("QR-SAVE");
    }

    @Test
    void saveAllStoresTheBatch() {
        TBCodeDetailsCreationDTO first = new TBCodeDetailsCreationDTO();
        first.setCode("QR-B1");
        first.setTbCodeId(1L);
        TBCodeDetailsCreationDTO second = new TBCodeDetailsCreationDTO();
        second.setCode("QR-B2");
        second.setTbCodeId(1L);
        // Creation DTOs carry only code and tbCodeId, which the mapper turns into a TBCode
        // reference holding id 1.
        assertThat(tBCodeDetailsService.saveAll(List.of(first, second))).hasSize(2);
        assertThat(tBCodeDetailsRepository.findByCode("QR-B1").get().getTbCode().getId()).isEqualTo(1L);
        assertThat(tBCodeDetailsRepository.findByCode("QR-B2")).isPresent();
    }
}
