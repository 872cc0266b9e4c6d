/*
 * Serves two endpoints under /api for code detail records. The GET takes a scanned code and
 * returns the crop detail object that the service gives back from its scan-count update. The PUT
 * checks an id and a status name, then builds a partial DTO from them. That DTO holds only the id,
 * the new status and a modification stamp for the current user, and the service applies it. All
 * collaborators arrive through the constructor and are not reassigned.
 */
package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import io.github.jhipster.web.util.ResponseUtil;
import io.searchbox.strings.StringUtils;

import java.time.Instant;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import vn.prireto.tpf.domain.TBCodeStatusEnum;
import vn.prireto.tpf.service.TBCodeDetailsQueryService;
import vn.prireto.tpf.service.TBCodeDetailsService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.TBCodeDetailsDTO;
import vn.prireto.tpf.service.dto.TBCropDetailDTOV2;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.util.PageableUtil;
import vn.prireto.tpf.service.util.UserRoleUtil;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;

/**
 * REST controller for managing TBCodeDetails.
 */
@RestController
@RequestMapping("/api")
public class TBCodeDetailsResource {

    private final Logger log = LoggerFactory.getLogger(TBCodeDetailsResource.class);

    /**
     * Passed as the entity name to every BadRequestAlertException raised here.
     */
    private static final String ENTITY_NAME = "tBCodeDetails";

    private final TBCodeDetailsService tBCodeDetailsService;
    private final TBCodeDetailsQueryService tBCodeDetailsQueryService;
    private final UserRoleUtil userRoleUtil;
    private final PageableUtil pageableUtil;
    private final UserService userService;

    public TBCodeDetailsResource(TBCodeDetailsService tBCodeDetailsService
        , TBCodeDetailsQueryService tBCodeDetailsQueryService
        , UserRoleUtil userRoleUtil
        , PageableUtil pageableUtil
        , UserService userService
    ) {
        this.tBCodeDetailsService = tBCodeDetailsService;
        this.tBCodeDetailsQueryService = tBCodeDetailsQueryService;
        this.userRoleUtil = userRoleUtil;
        this.pageableUtil = pageableUtil;
        this.userService = userService;
    }

    @GetMapping("/tb-code-details/scan/{code}")
    public ResponseEntity<TBCropDetailDTOV2> getTBCodeDetailsScan(@PathVariable String code) {
        // A blank code returns 400 with an empty body and never reaches the service.
        if (StringUtils.isBlank(code)) {
            return ResponseEntity.badRequest().build();
        }

        // The service call both updates the scan count and produces the response body, so this
        // endpoint is not read-only despite using GET.
        TBCropDetailDTOV2 tbCropDetailDTOV2 = tBCodeDetailsService.updateNumberScan(code);
        return ResponseEntity.ok().body(tbCropDetailDTOV2);
    }

    @PutMapping("/tb-code-details/update/{id}/status/{status}")
    @Timed
    public ResponseEntity<TBCodeDetailsDTO> updateTBCodeDetailsStatus(@PathVariable Long id,
        @PathVariable String status) {
        log.debug("REST request to update tb codes : {}, status {} ", id, status);
        // Both failures use the same error key 1039, so a client cannot tell a missing id from a
        // blank status.
        if (id == null || org.apache.commons.lang3.StringUtils.isBlank(status)) {
            throw new BadRequestAlertException("1039", ENTITY_NAME, "1039");
        }

        // Reject statuses that are not known enum values
        try {
            // valueOf is case-sensitive and needs an exact constant name. Any mismatch, including
            // a different letter case, is turned into the same 1039 error.
            TBCodeStatusEnum.valueOf(status);
        } catch (Exception exception) {
            throw new BadRequestAlertException("1039", ENTITY_NAME, "1039");
        }

        UserDTO currentUser = userService.getCurrentUserDTO().get();
        TBCodeDetailsDTO tbCodeDetailsDTO = new TBCodeDetailsDTO();
        tbCodeDetailsDTO.setId(id);
        // Only id, modifiedDate, modifiedById and status are set, so the service must treat this
        // DTO as a partial update.
        tbCodeDetailsDTO.setModifiedDate(Instant.now());
        tbCodeDetailsDTO.setModifiedById(currentUser.getId());
        tbCodeDetailsDTO.setStatus(TBCodeStatusEnum.valueOf(status));

        Optional<TBCodeDetailsDTO> tBCodeUpdated = tBCodeDetailsService.updateStatusTBCodeDetails(tbCodeDetailsDTO);
        // Returns 200 with the updated DTO when present, or 404 when the service returns an empty
        // Optional.
        return ResponseUtil.wrapOrNotFound(tBCodeUpdated);
    }
}
