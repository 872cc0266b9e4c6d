/*
 * Spring service that stores code-detail records, counts scans of a code and changes a code's
 * status. Saves map DTOs to entities through the mapper, persist them with the JPA repository, and
 * map the saved entities back. A scan looks the record up by its code, checks that it is active
 * and that the parent TBCode has not expired, and increments its counter. It then calls the
 * private getTBCropDetailDTO to build the linked crop's detail view from its activities and their
 * recorded parameters. Status updates load the record by id, refuse expired records, and stamp who
 * changed it and when.
 */
package vn.prireto.tpf.service.impl;

import io.github.jhipster.service.filter.LongFilter;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.Constants.Constants;
import vn.prireto.tpf.domain.TBCode;
import vn.prireto.tpf.domain.TBCodeDetails;
import vn.prireto.tpf.domain.TBCodeStatusEnum;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.repository.TBCodeDetailsRepository;
import vn.prireto.tpf.repository.TBDetailUserRepository;
import vn.prireto.tpf.repository.search.TBCodeDetailsSearchRepository;
import vn.prireto.tpf.service.TBActivityQueryService;
import vn.prireto.tpf.service.TBCodeDetailsService;
import vn.prireto.tpf.service.TBCropQueryService;
import vn.prireto.tpf.service.TBCropService;
import vn.prireto.tpf.service.TBObjectUpdateService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.ActivityTimelineDTO;
import vn.prireto.tpf.service.dto.TBActivityCriteria;
import vn.prireto.tpf.service.dto.TBActivityDTO;
import vn.prireto.tpf.service.dto.TBCodeDetailsCreationDTO;
import vn.prireto.tpf.service.dto.TBCodeDetailsDTO;
import vn.prireto.tpf.service.dto.TBCropDTO;
import vn.prireto.tpf.service.dto.TBCropDetailDTOV2;
import vn.prireto.tpf.service.dto.TBObjectUpdateDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.mapper.TBCodeDetailsMapper;
import vn.prireto.tpf.service.mapper.TBCropMapper;
import vn.prireto.tpf.service.util.UserRoleUtil;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;

@Service
@Transactional
public class TBCodeDetailsImpl implements TBCodeDetailsService {

    private final Logger log = LoggerFactory.getLogger(TBCodeDetailsImpl.class);

    /**
     * Used as the entity name in the permission-denied error raised by getTBCropDetailDTO.
     */
    private static final String ENTITY_NAME = "tBCrop";

    private final TBCodeDetailsRepository tbCodeDetailsRepository;

    private final TBCodeDetailsMapper tBCodeDetailsMapper;

    private final TBDetailUserRepository tBDetailUserRepository;

    private final UserService userService;
    private final TBObjectUpdateService tbObjectUpdateService;
    private final UserRoleUtil userRoleUtil;

    private final TBActivityQueryService tBActivityQueryService;

    private final TBCropService tbCropService;

    private final TBCropQueryService tBCropQueryService;

    private final TBCropMapper tbCropMapper;

    private final TBCodeDetailsSearchRepository tBCodeDetailsSearchRepository;

    /**
     * Spring supplies every collaborator through this constructor, and each one is held in a final
     * field.
     */
    public TBCodeDetailsImpl (
        TBCodeDetailsRepository tbCodeDetailsRepository,
        TBCodeDetailsMapper tBCodeDetailsMapper,
        TBDetailUserRepository tBDetailUserRepository,
        UserService userService,
        TBObjectUpdateService tbObjectUpdateService,
        UserRoleUtil userRoleUtil,
        TBActivityQueryService tBActivityQueryService, TBCropService tbCropService,
        TBCropQueryService tBCropQueryService,
        TBCropMapper tbCropMapper,
        TBCodeDetailsSearchRepository tBCodeDetailsSearchRepository
    ) {
        this.tbCodeDetailsRepository = tbCodeDetailsRepository;
        this.tBCodeDetailsMapper = tBCodeDetailsMapper;
        this.tBDetailUserRepository = tBDetailUserRepository;
        this.userService = userService;
        this.tbObjectUpdateService = tbObjectUpdateService;
        this.userRoleUtil = userRoleUtil;
        this.tBActivityQueryService = tBActivityQueryService;
        this.tbCropService = tbCropService;
        this.tBCropQueryService = tBCropQueryService;
        this.tbCropMapper = tbCropMapper;
        this.tBCodeDetailsSearchRepository = tBCodeDetailsSearchRepository;
    }

    /**
     * Save a tBCodeDetails.
     *
     * @param tBCodeDetailsDTO the entity to save.
     * @return the persisted entity.
     */
    @Override
    @Transactional
    public TBCodeDetailsDTO save(TBCodeDetailsDTO tBCodeDetailsDTO) {
        log.debug("Request to save TBCodeDetailsDTO : {}", tBCodeDetailsDTO);

        TBCodeDetails tBCodeDetails = tBCodeDetailsMapper.toEntity(tBCodeDetailsDTO);
        // The repository's returned instance is kept, so both the DTO and the search index get the
        // saved state, including any generated id.
        tBCodeDetails = tbCodeDetailsRepository.save(tBCodeDetails);
        TBCodeDetailsDTO result = tBCodeDetailsMapper.toDto(tBCodeDetails);
        // Only this single-record save writes to the search repository; saveAll below does not.
        tBCodeDetailsSearchRepository.save(tBCodeDetails);

        return result;
    }

    /**
     * Save Code Details.
     *
     * @param tBCodeDetailsDTOs the entity to save.
     * @return the persisted entity.
     */
    @Override
    @Transactional
    public List<TBCodeDetailsDTO> saveAll(List<TBCodeDetailsCreationDTO> tBCodeDetailsDTOs) {
        // Maps each creation DTO to an entity, then persists the whole batch in one repository
        // call; an empty input list gives an empty result.
        List<TBCodeDetails> tbCodes = new ArrayList<>();
        for (TBCodeDetailsCreationDTO tBCodeDetailsDTO : tBCodeDetailsDTOs) {
            TBCodeDetails tbCodeDetails = tBCodeDetailsMapper.toEntity(tBCodeDetailsDTO);
            tbCodes.add(tbCodeDetails);
        }
        tbCodes = tbCodeDetailsRepository.saveAll(tbCodes);
        return tbCodes.stream().map(tBCodeDetailsMapper::toDto).collect(Collectors.toList());
    }

    @Override
    @Transactional
    public TBCropDetailDTOV2 updateNumberScan(String code) throws BadRequestAlertException {
        // A missing code skips straight to the "Scan code not found" error at the end of the
        // method.
        Optional<TBCodeDetails> tbCodeDetailsOptional = tbCodeDetailsRepository.findByCode(code);
        if (tbCodeDetailsOptional.isPresent()) {
            TBCodeDetails tbCodeDetails = tbCodeDetailsOptional.get();
            TBCode tbCode = tbCodeDetails.getTbCode();
            // Status is compared by enum name, and expiry uses !isBefore, so an expiry instant
            // equal to now still passes. With expiry 10:00, a scan at 09:59 is counted, while one
            // at 10:01 gets "Scan error".
            if (TBCodeStatusEnum.ACTIVE.getName().equals(tbCodeDetails.getStatus().getName())
                && !tbCode.getExpiredDate().isBefore(Instant.now())) {
                tbCodeDetails.setNumberScan(tbCodeDetails.getNumberScan() + 1); // Increment numberScan by 1
                tbCodeDetails.setLastUpdatedDate(Instant.now());
                // The counter and last-updated time are saved before the crop detail is built.
                tbCodeDetailsRepository.save(tbCodeDetails);

                // Passing true makes the result carry an activity timeline rather than the raw
                // activity list, and the unpaged Pageable hands the timeline every activity.
                TBCropDetailDTOV2 tbCropDetailDTOV2 = getTBCropDetailDTO(tbCropMapper.toDto(tbCode.getTbCrop()),
                    Pageable.unpaged(), true);

                log.debug("update number scan find by criteria code : {}", code);
                return tbCropDetailDTOV2;
            } else {
                throw new BadRequestAlertException("Scan error",
                    "tb code details to scan with code:", code);
            }
        }
        throw new BadRequestAlertException("Scan code not found",
            "tb code details with code:", code);
    }

    /**
     * Checks the caller's permission for the crop, loads the crop's activities and derives dates
     * and plant counts from them. It then narrows the activities to the types allowed for the
     * user's customer and returns them as a timeline (web) or a list. The isRequestedFromWeb flag
     * chooses between those two forms.
     */
    private TBCropDetailDTOV2 getTBCropDetailDTO(TBCropDTO tBCropDTO, Pageable pageable, Boolean isRequestedFromWeb) {
        // Runs before any data is read, so a user without rights to this crop gets error "1018"
        // and nothing else.
        if (!userRoleUtil.currentUserHasPermissionByCropId(tBCropDTO.getId())) {
            throw new BadRequestAlertException("1018", ENTITY_NAME, "1018");
        }
        // The current user is needed later only for the customer-based filtering of activity
        // types.
        Optional<UserDTO> currentUser = userService.getCurrentUserDTO();
        /* Response for TBCropDetailDTOV2 */
        TBCropDetailDTOV2 tbCropDetailDTO = new TBCropDetailDTOV2();

        tbCropDetailDTO.setTbCropDTO(tBCropDTO);

        // Start get list activity
        TBActivityCriteria criteria = new TBActivityCriteria();
        // Restricts the activity query to activities whose crop id equals this crop's id.
        LongFilter cropFilter = new LongFilter();
        cropFilter.setEquals(tBCropDTO.getId());
        criteria.setCropId(cropFilter);
        // nullsLast followed by reversed puts activities with no executeDate first, then the rest
        // newest first. For example, dates Jan 1, none and Mar 1 come out as none, Mar 1, Jan 1.
        List<TBActivityDTO> allActivities = tBActivityQueryService.findByCriteria(criteria)
            .stream()
            .sorted(Comparator.comparing(TBActivityDTO::getExecuteDate, Comparator.nullsLast(Comparator.naturalOrder()))
                .reversed()) // Sort by executeDate in descending order
            .collect(Collectors.toList());
        // Remove UPDATE_ENV activities that have no createdById
        allActivities.removeIf(activity -> Constants.ACTIVE_TYPE_UPDATE_ENV.equals(activity.getActivityTypeName())
            && activity.getCreatedById() == null);

        // Crop type 1 takes its sowing date and seed incubation time from a nursery activity.
        if (tBCropDTO.getTbCropTypeId() == 1L) {
            // Re-sorts ascending by executeDate, then takes a nursery-type activity with findAny.
            TBActivityDTO nurseryActivity = allActivities.stream()
                .sorted(Comparator.comparing(TBActivityDTO::getExecuteDate, Comparator.nullsLast(Comparator.naturalOrder())))
                .filter(activity -> Constants.ACTIVE_TYPE_NURSERY.equals(activity.getActivityTypeName()))
                .findAny()
                .orElse(null);
            if (nurseryActivity != null) {
                tbCropDetailDTO.setSowingDate(nurseryActivity.getExecuteDate());

                // Loads the parameter updates recorded on that single nursery activity.
                List<TBObjectUpdateDTO> tbObjectUpdateDTOs = tbObjectUpdateService.findByTBActivityId(nurseryActivity.getId(),
                    Pageable.unpaged());
                if (tbObjectUpdateDTOs != null && tbObjectUpdateDTOs.size() > 0) {
                    tbObjectUpdateDTOs.forEach(item -> {
                            // A blank or null index is stored back on the DTO as "0" before
                            // parsing as a Double. If several items match, the last one wins.
                            if (item.getTbObjectParameterDTO().getName().equals(Constants.THOI_GIAN_NGAM_HAT)) {
                                item.setIndex(item.getIndex() != null && !item.getIndex().isEmpty() ? item.getIndex() : "0");
                                tbCropDetailDTO.setSeedIncubationTime(Double.valueOf(item.getIndex()));
                            }
                        }
                    );
                }
            }
        }

        // Crop type 2 takes its planting date and plant counts from the activity list. That list
        // has already had the UPDATE_ENV removal, but not yet the customer filter below.
        if (tBCropDTO.getTbCropTypeId() == 2L) {
            TBActivityDTO plantingActivity = allActivities.stream()
                .sorted(Comparator.comparing(TBActivityDTO::getExecuteDate, Comparator.nullsLast(Comparator.naturalOrder())))
                .filter(activity -> Constants.ACTIVE_TYPE_PLANTING.equals(activity.getActivityTypeName()))
                .findAny()
                .orElse(null);
            tbCropDetailDTO.setPlantingDate(plantingActivity != null ? plantingActivity.getExecuteDate() : null);

            // The ids of all remaining activities are collected so their parameter updates can be
            // fetched in one call.
            List<Long> listActivities = allActivities.stream().map(TBActivityDTO::getId).collect(Collectors.toList());
            List<TBObjectUpdateDTO> tbObjectUpdateDTOs = tbObjectUpdateService.findByInListTBActivityId(listActivities,
                Pageable.unpaged());
            if (tbObjectUpdateDTOs != null && tbObjectUpdateDTOs.size() > 0) {
                tbObjectUpdateDTOs.forEach(item -> {
                        // Non-digits are stripped before parsing, so "1,200 plants" becomes 1200.
                        // Both the total and the current count are set to that value.
                        if (item.getTbObjectParameterDTO().getName().equals(Constants.SO_LUONG_CAY_TRONG)) {
                            item.setIndex(item.getIndex() != null && !item.getIndex().isEmpty() ? item.getIndex() : "0");
                            tbCropDetailDTO.setNumberPlants(Integer.parseInt(item.getIndex().replaceAll("[^0-9]", "")));
                            tbCropDetailDTO.setNumberCurrentPlants(Integer.parseInt(item.getIndex().replaceAll("[^0-9]", "")));
                        }
                        // Subtracts a removal count from the running current count and floors the
                        // result at 0. For example, 100 - 30 gives 70, and 100 - 150 gives 0. The
                        // outcome depends on item order, because a later plant-count item resets
                        // the current count.
                        if (item.getTbObjectParameterDTO().getName().equals(Constants.SO_LUONG_LOAI_BO)) {
                            item.setIndex(item.getIndex() != null && !item.getIndex().isEmpty() ? item.getIndex() : "0");
                            Integer currentNumberPlants = tbCropDetailDTO.getNumberCurrentPlants()
                                - Integer.parseInt(item.getIndex().replaceAll("[^0-9]", ""));
                            tbCropDetailDTO.setNumberCurrentPlants(currentNumberPlants > 0 ? currentNumberPlants : 0);
                        }
                    }
                );
            }
        }

        // Keep only the activity types allowed for the current user's customer
        if (currentUser.get().getCustomerId() != null) {
            // Fetches the activity type ids allowed for this customer and crop type. Users without
            // a customer id keep every activity.
            List<Long> listActivityTypeId = tbCropService.getListActivityTypeIdByCustomerAndCropType(
                currentUser.get().getCustomerId(),
                tBCropDTO.getTbCropTypeId()
            );
            allActivities = allActivities
                .stream()
                .filter(item -> listActivityTypeId.contains(item.getActivityTypeId()))
                .collect(Collectors.toList());
        }

        // The web path delegates paging and grouping to getActivityTimeline; the other path
        // returns the filtered list unpaged.
        if (isRequestedFromWeb) {
            ActivityTimelineDTO activityTimeline = tBCropQueryService.getActivityTimeline(tBCropDTO.getId(), allActivities, pageable);
            tbCropDetailDTO.setActivityTimeline(activityTimeline);
        } else {
            tbCropDetailDTO.setActivities(allActivities);
        }

        // Get EndOfFarmingDate
        TBActivityDTO endActivity = allActivities.stream()
            .sorted(Comparator.comparing(TBActivityDTO::getExecuteDate, Comparator.nullsLast(Comparator.naturalOrder()))
                .reversed()) // Sort by executeDate in descending order
            .filter(activity -> Constants.ACTIVE_TYPE_END.equals(activity.getActivityTypeName()))
            .findAny()
            .orElse(null);
        // The end activity is searched in the customer-filtered list sorted newest first. When
        // none is found, the end-of-farming date stays unset.
        if (endActivity != null) {
            tbCropDetailDTO.setEndOfFarmingDate(endActivity.getExecuteDate());
        }

        return tbCropDetailDTO;
    }

    @Override
    @Transactional
    public Optional<TBCodeDetailsDTO> updateStatusTBCodeDetails(TBCodeDetailsDTO tBCodeDetailsDTO) {
        // Changes a record's status. Records in EXPIRED status cannot be changed, and the modifier
        // and modification time are recorded.
        log.debug("Request to updateStatusTBCodeDetails TBCodeDetails id: {}", tBCodeDetailsDTO.getId());
        try {
            Optional<TBCodeDetails> tbCodeDetailsOptional = tbCodeDetailsRepository.findById(tBCodeDetailsDTO.getId());
            if (!tbCodeDetailsOptional.isPresent()) {
                // An absent id raises a BadRequestAlertException, which the first catch rethrows
                // unchanged.
                throw new BadRequestAlertException("Not found TBCodeDetails", "", tBCodeDetailsDTO.getId().toString());
            }

            // Only EXPIRED blocks the change, even though the message also mentions Canceled.
            if (tbCodeDetailsOptional.get().getStatus().equals(TBCodeStatusEnum.EXPIRED)) {
                throw new BadRequestAlertException("Bad request, could not change status Canceled or Expired", "",
                    tBCodeDetailsDTO.getId().toString());
            }

            TBCodeDetails tbCodeDetails = tbCodeDetailsOptional.get();
            // The new status is copied from the DTO as given, with no check on which transitions
            // are allowed.
            tbCodeDetails.setStatus(tBCodeDetailsDTO.getStatus());
            // If no user has the given modifier id, Optional.get throws NoSuchElementException,
            // which the generic catch wraps in a RuntimeException.
            tbCodeDetails.setModifiedBy(tBDetailUserRepository.findById(tBCodeDetailsDTO.getModifiedById()).get());
            tbCodeDetails.setModifiedDate(Instant.now());
            tbCodeDetails = tbCodeDetailsRepository.save(tbCodeDetails);
            return Optional.ofNullable(tBCodeDetailsMapper.toDto(tbCodeDetails));
        } catch (BadRequestAlertException exception) {
            // Rethrown as is so the broader catch below does not wrap request errors.
            throw exception;
        } catch (Exception exception) {
            // Any other failure, such as a repository error, surfaces as an unchecked
            // RuntimeException that wraps the original.
            throw new RuntimeException(exception);
        }
    }

}
