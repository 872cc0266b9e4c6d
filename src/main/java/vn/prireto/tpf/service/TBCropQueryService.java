/*
 * Answers read queries about crops and builds crop-related views and notifications. Criteria
 * objects become JPA Specifications that always start with a condition keeping only crops with no
 * deleting user, so every list, page and count here sees only those crops. searchCrop adds an
 * in-memory text and area filter on top, then queries again by id to page the result. The timeline
 * and guideline-period methods combine native SQL run through the EntityManager with other query
 * services and mappers to assemble DTOs for one crop. sendNotificationPersonInCharge compares the
 * old and new assignee lists and pushes or logs a message for each user whose assignment changed.
 */
package vn.prireto.tpf.service;

import com.google.api.client.util.Lists;

import io.github.jhipster.service.QueryService;
import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;

import java.io.Serializable;
import java.math.BigInteger;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.criteria.Join;
import javax.persistence.criteria.JoinType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.Constants.Constants;
import vn.prireto.tpf.domain.TBCrop;
import vn.prireto.tpf.domain.TBCropType_;
import vn.prireto.tpf.domain.TBCrop_;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBDetailUser_;
import vn.prireto.tpf.domain.TBEntity_;
import vn.prireto.tpf.domain.TBGuidelineActivity;
import vn.prireto.tpf.domain.TBGuidelineDetails;
import vn.prireto.tpf.domain.TBGuideline_;
import vn.prireto.tpf.domain.TBSupplies_;
import vn.prireto.tpf.repository.TBCropRepository;
import vn.prireto.tpf.repository.search.TBCropSearchRepository;
import vn.prireto.tpf.service.dto.ActivityGuidelineDTO;
import vn.prireto.tpf.service.dto.ActivityTimelineDTO;
import vn.prireto.tpf.service.dto.CropPersonInChargeDTO;
import vn.prireto.tpf.service.dto.GuidelineDetailWrapperDTO;
import vn.prireto.tpf.service.dto.PushNotificationRequest;
import vn.prireto.tpf.service.dto.PushNotificationService;
import vn.prireto.tpf.service.dto.TBActivityDTO;
import vn.prireto.tpf.service.dto.TBActivityTypeCriteria;
import vn.prireto.tpf.service.dto.TBActivityTypeDTO;
import vn.prireto.tpf.service.dto.TBCropCriteria;
import vn.prireto.tpf.service.dto.TBCropDTO;
import vn.prireto.tpf.service.dto.TBDetailUserDTO;
import vn.prireto.tpf.service.dto.TBGuidelineActivityDTO;
import vn.prireto.tpf.service.dto.TBGuidelineDetailsDTO;
import vn.prireto.tpf.service.dto.TBGuidelinePeriodCriteria;
import vn.prireto.tpf.service.dto.TBGuidelinePeriodDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.mapper.TBCropMapper;
import vn.prireto.tpf.service.mapper.TBGuidelineActivityMapper;
import vn.prireto.tpf.service.mapper.TBGuidelineDetailsMapper;
import vn.prireto.tpf.service.util.UserRoleUtil;
import vn.prireto.tpf.web.rest.util.ConvertCharacterUtil;

/**
 * Service for executing complex queries for {@link TBCrop} entities in the database.
 * The main input is a {@link TBCropCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBCropDTO} or a {@link Page} of {@link TBCropDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBCropQueryService extends QueryService<TBCrop> {

    private final Logger log = LoggerFactory.getLogger(TBCropQueryService.class);

    private final String ACTIVE_TYPE_OTHER = "ACTIVE_TYPE_OTHER";

    private final TBCropRepository tBCropRepository;

    private final TBCropMapper tBCropMapper;

    private final TBCropService tBCropService;

    private final TBCropSearchRepository  tBCropSearchRepository;

    /**
     * Used directly for the native SQL queries below, whose entity results are turned into DTOs by
     * the injected mappers.
     */
    private final EntityManager em;

    private final TBGuidelineDetailsMapper tBGuidelineDetailsMapper;

    private final TBActivityTypeQueryService tBActivityTypeQueryService;

    private final UserService userService;

    private final TBDetailUserService tbDetailUserService;

    private final UserRoleUtil userRoleUtil;

    private final PushNotificationService pushNotificationService;

    private final TBGuidelinePeriodQueryService tbGuidelinePeriodQueryService;

    private final TBGuidelineActivityMapper tbGuidelineActivityMapper;

    private  final TBActivityTypeService tBActivityTypeService;

    /**
     * Read from app.is-test-send-notification. A value of 0 makes sendNotificationPersonInCharge
     * push real notifications, and any other value only logs them. It is compared by unboxing, so
     * the property must resolve to a number.
     */
    @Value( "${app.is-test-send-notification}" )
    private Integer isTestSendNotification;

    /**
     * Spring constructor injection; every collaborator is final and assigned once here.
     */
    public TBCropQueryService(TBCropRepository tBCropRepository, TBCropMapper tBCropMapper, TBCropService tBCropService, TBCropSearchRepository tBCropSearchRepository, EntityManager em, TBGuidelineDetailsMapper tBGuidelineDetailsMapper, TBActivityTypeQueryService tBActivityTypeQueryService, TBDetailUserService tbDetailUserService, UserRoleUtil userRoleUtil, PushNotificationService pushNotificationService, UserService userService, TBGuidelinePeriodQueryService tbGuidelinePeriodQueryService, TBGuidelineActivityMapper tbGuidelineActivityMapper, TBActivityTypeService tBActivityTypeService) {
        this.tBCropRepository = tBCropRepository;
        this.tBCropMapper = tBCropMapper;
        this.tBCropService = tBCropService;
        this.tBCropSearchRepository = tBCropSearchRepository;
        this.em = em;
        this.tBGuidelineDetailsMapper = tBGuidelineDetailsMapper;
        this.tBActivityTypeQueryService = tBActivityTypeQueryService;
        this.userService = userService;
        this.tbDetailUserService = tbDetailUserService;
        this.userRoleUtil = userRoleUtil;
        this.pushNotificationService = pushNotificationService;
        this.tbGuidelinePeriodQueryService = tbGuidelinePeriodQueryService;
        this.tbGuidelineActivityMapper = tbGuidelineActivityMapper;
        this.tBActivityTypeService = tBActivityTypeService;
    }

    /**
     * Return a {@link List} of {@link TBCropDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBCropDTO> findByCriteria(TBCropCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        // The specification always carries the not-deleted condition, so an empty or null criteria
        // returns every crop without a deleting user, all at once with no paging.
        final Specification<TBCrop> specification = createSpecification(criteria);
        return tBCropMapper.toDto(tBCropRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBCropDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBCropDTO> findByCriteria(TBCropCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBCrop> specification = createSpecification(criteria);
        // Paging and sorting run in the database, and only the page content is mapped to DTOs.
        return tBCropRepository.findAll(specification,page)
                .map(tBCropMapper::toDto);
    }

    @Transactional(readOnly = true)
    public Page<TBCropDTO> searchCrop(String query, Long areaId, Long netHouseId, Pageable page) {
        // Only the net house id goes into the database criteria. Area and text matching happen in
        // memory on the full result, so every crop of that net house, or of all net houses when
        // netHouseId is null, is loaded and mapped first.
        TBCropCriteria criteria = new TBCropCriteria();
        if (netHouseId != null) {
            LongFilter netHouseFilter = new LongFilter();
            netHouseFilter.setEquals(netHouseId);
            criteria.setNetHouseId(netHouseFilter);
        }
        List<TBCropDTO> crops = findByCriteria(criteria);
        if (areaId != null) {
            // Area matching uses the DTO's areaId, so a crop whose areaId is null never matches a
            // given areaId.
            crops = crops.stream().filter(item -> areaId.equals(item.getAreaId())).collect(Collectors.toList());
        }
        // Matching ignores case: both sides are lower-cased and passed through
        // ConvertCharacterUtil.removeAccent before a substring test. A crop matches if any one of
        // code, area, net house name, supplies name, status or a person in charge's full name
        // contains the query. A null or empty query keeps all crops.
        if (query != null && !query.equals(""))
            crops = crops.stream().filter(item ->
                    queryContain(item.getCode(), query) ||
                            queryContain(item.getArea(), query) ||
                            queryContain(item.getNetHouseName(), query) ||
                            queryContain(item.getSuppliesName(), query) ||
                            queryContain(item.getStatus(), query) ||
                            queryContainPIC(item.getTbDetailUsers(), query)
            ).collect(Collectors.toList());
        List<Long> cropIds = crops.stream().map(TBCropDTO::getId).collect(Collectors.toList());
        // When no ids match, the method returns an empty page that keeps the caller's pageable and
        // reports a total of zero, without running a second query.
        if (cropIds.isEmpty()) return new PageImpl<>(Lists.newArrayList(), page, 0);

        // The matched ids become an IN filter on the same criteria, which still holds the net
        // house filter, so the second query applies the caller's paging and sort in the database.
        // Example: 40 crops in the net house, 7 matching the text and a page size of 5 give a
        // first page of 5 crops with a total of 7.
        LongFilter longFilter = new LongFilter();
        longFilter.setIn(cropIds);
        criteria.setId(longFilter);
        return findByCriteria(criteria, page);
    }

    /**
     * Returns TRUE as soon as one person in charge's full name matches. An empty set gives FALSE,
     * and the set itself must not be null.
     */
    private Boolean queryContainPIC(Set<TBDetailUserDTO> pics, String query) {
        for (TBDetailUserDTO pic : pics) {
            if (queryContain(pic.getFullName(), query)) return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * A null field never matches. The query must be non-null, which searchCrop ensures before
     * calling.
     */
    private Boolean queryContain(String data, String query) {
        if (data == null) return Boolean.FALSE;
        return ConvertCharacterUtil.removeAccent(data.toLowerCase()).contains(ConvertCharacterUtil.removeAccent(query.toLowerCase()));
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBCropCriteria criteria) {
        // Counts with the same specification as findByCriteria, so crops with a deleting user are
        // not counted.
        log.debug("count by criteria : {}", criteria);
        final Specification<TBCrop> specification = createSpecification(criteria);
        return tBCropRepository.count(specification);
    }

    /**
     * Function to convert TBCropCriteria to a {@link Specification}
     */
    private Specification<TBCrop> createSpecification(TBCropCriteria criteria) {
        // Each non-null filter is ANDed onto the not-deleted base condition, so a crop must
        // satisfy all of them. Filters on related entities LEFT join the relation and compare its
        // id. A filter such as tbSuppliesId equals 5 therefore drops crops without supplies,
        // because their joined id is null.
        Specification<TBCrop> specification = initializeCropSpecification();
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBCrop_.id));
            }
            if (criteria.getQrCode() != null) {
                specification = specification.and(buildStringSpecification(criteria.getQrCode(), TBCrop_.qrCode));
            }
            if (criteria.getCode() != null) {
                specification = specification.and(buildStringSpecification(criteria.getCode(), TBCrop_.code));
            }
            if (criteria.getAreaM2() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getAreaM2(), TBCrop_.areaM2));
            }
            if (criteria.getTbCropType() != null) {
                specification = specification.and(buildSpecification(criteria.getTbCropType(), root -> root.join(TBCrop_.tbCropType, JoinType.LEFT).get(TBCropType_.id)));
            }
            if (criteria.getStartDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getStartDate(), TBCrop_.startDate));
            }
            if (criteria.getEndDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getEndDate(), TBCrop_.endDate));
            }
            if (criteria.getStatus() != null) {
                specification = specification.and(buildStringSpecification(criteria.getStatus(), TBCrop_.status));
            }
            if (criteria.getDescription() != null) {
                specification = specification.and(buildStringSpecification(criteria.getDescription(), TBCrop_.description));
            }
            if (criteria.getAgeDayStartAt() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getAgeDayStartAt(), TBCrop_.ageDayStartAt));
            }
            if (criteria.getCreatedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getCreatedDate(), TBCrop_.createdDate));
            }
            if (criteria.getModifiedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getModifiedDate(), TBCrop_.modifiedDate));
            }
            if (criteria.getDeletedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getDeletedDate(), TBCrop_.deletedDate));
            }
            if (criteria.getTbSuppliesId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbSuppliesId(), root -> root.join(TBCrop_.tbSupplies, JoinType.LEFT).get(TBSupplies_.id)));
            }
            if (criteria.getTbGuidelineId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbGuidelineId(), root -> root.join(TBCrop_.tbGuideline, JoinType.LEFT).get(TBGuideline_.id)));
            }
            if (criteria.getNetHouseId() != null) {
                specification = specification.and(buildSpecification(criteria.getNetHouseId(), root -> root.join(TBCrop_.tbEntity, JoinType.LEFT).get(TBEntity_.id)));
            }
            if (criteria.getCreatedById() != null) {
                specification = specification.and(buildSpecification(criteria.getCreatedById(), root -> root.join(TBCrop_.createdBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getModifiedById() != null) {
                specification = specification.and(buildSpecification(criteria.getModifiedById(), root -> root.join(TBCrop_.modifiedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getDeletedById() != null) {
                specification = specification.and(buildSpecification(criteria.getDeletedById(), root -> root.join(TBCrop_.deletedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getTbDetailUserId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbDetailUserId(), root -> root.join(TBCrop_.tbDetailUsers, JoinType.LEFT).get(TBDetailUser_.id)));
            }
        }
        return specification;
    }

    private Specification<TBCrop> createSearchCropSpecification(TBCropCriteria criteria) {
        Specification<TBCrop> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getCode() != null) {
                specification = specification.or(buildStringSpecification(criteria.getCode(), TBCrop_.code));
            }
            if (criteria.getStatus() != null) {
                specification = specification.or(buildStringSpecification(criteria.getStatus(), TBCrop_.status));
            }
            if (criteria.getArea() != null) {
                specification = specification.or(buildSpecification(criteria.getArea(),
                    root -> root.join(TBCrop_.tbEntity, JoinType.LEFT).join(TBEntity_.tbEntity, JoinType.LEFT).get(TBEntity_.name))
                );

            }
            if (criteria.getNetHouseName() != null) {
                specification = specification.or(buildSpecification(criteria.getNetHouseName(), root -> root.join(TBCrop_.tbEntity, JoinType.LEFT).get(TBEntity_.name)));
            }
            if (criteria.getDescription() != null) {
                specification = specification.or(buildStringSpecification(criteria.getDescription(), TBCrop_.description));
            }
            if (criteria.getTbDetailUserFullName() != null) {
                specification = specification.or(buildSpecification(criteria.getTbDetailUserFullName(), root -> root.join(TBCrop_.tbDetailUsers, JoinType.LEFT).get(TBDetailUser_.fullName)));
            }
            if (criteria.getTbSuppliesSku() != null) {
                specification = specification.or(buildSpecification(criteria.getTbSuppliesSku(), root -> root.join(TBCrop_.tbSupplies, JoinType.LEFT).get(TBSupplies_.sku)));
            }
            if (criteria.getAreaId() != null) {
                specification = specification.and(buildSpecification(criteria.getAreaId(), root -> root.join(TBCrop_.tbEntity, JoinType.LEFT).join(TBEntity_.tbEntity, JoinType.LEFT).get(TBEntity_.id)));
            }
            if (criteria.getNetHouseId() != null) {
                specification = specification.and(buildSpecification(criteria.getNetHouseId(), root -> root.join(TBCrop_.tbEntity, JoinType.LEFT).get(TBEntity_.id)));
            }
        }

        return Specification.where(initializeCropSpecification()).and(specification);
    }

    /**
     * Base condition for every crop specification here. It LEFT joins deletedBy and keeps only
     * crops whose deleting user id is null, so only crops with no deleting user remain. The
     * intersection cast makes the lambda Serializable as well as a Specification.
     */
    private Specification<TBCrop> initializeCropSpecification() {
        return (Specification<TBCrop> & Serializable)
            (root, query, cb) -> {
                Join<TBCrop, TBDetailUser> detailUserJoin = root.join(TBCrop_.deletedBy, JoinType.LEFT);
                return cb.isNull(detailUserJoin.get(TBDetailUser_.id));
            };
    }

    /**
     * Returns the crop's age in days on executeDate. It counts whole calendar days from the crop's
     * start date to executeDate, both taken in the server's default time zone, and adds
     * ageDayStartAt when that is set. Example: a start 10 days before executeDate with
     * ageDayStartAt 5 gives 15, and 10 without ageDayStartAt. An executeDate before the start
     * gives a negative count.
     */
    public  int getAgeDayByCropID(Long id, Instant executeDate) {
        Optional<TBCropDTO> tBCropDTOOptional = tBCropService.findOne(id);
        // The crop must exist and have a start date; an empty Optional makes get() throw
        // NoSuchElementException.
        TBCropDTO tBCropDTO = tBCropDTOOptional.get();
        LocalDate startDate = tBCropDTO.getStartDate().atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate endDate = executeDate.atZone(ZoneId.systemDefault()).toLocalDate();
        int daysBetween = (int) ChronoUnit.DAYS.between(startDate, endDate);
        int ageDay = 0;
        if (tBCropDTO.getAgeDayStartAt() != null)
        {
            ageDay = daysBetween + tBCropDTO.getAgeDayStartAt().intValue();
        }
        else {
            ageDay = daysBetween;
        }
        return ageDay;
    }

    /**
     * Builds a crop's timeline from three independent parts: the guideline details of the crop's
     * guideline, each with its guideline activities; the guideline periods linked to the crop; and
     * the given activities sorted into timeline order. A part with no data is left unset on the
     * DTO rather than set to an empty list, except the activities, which are always set.
     */
    public ActivityTimelineDTO getActivityTimeline(Long cropId, List<TBActivityDTO> allActivities, Pageable pageable) {
        ActivityTimelineDTO activityTimelineDTO = new ActivityTimelineDTO();
        List<GuidelineDetailWrapperDTO> historyOfActivities = new ArrayList<>();

        List<TBGuidelineDetailsDTO> guidelineDetails = findGuidelineDetails (cropId);
        List<Long> guidelineDetailIds = guidelineDetails.stream().map(TBGuidelineDetailsDTO::getId).collect(Collectors.toList());
        // The current user is read here but only dereferenced when guideline details exist. In
        // that case a logged-in user is required, since get() throws on an empty Optional.
        Optional <UserDTO> currentUser = userService.getCurrentUserDTO();
        if (!guidelineDetailIds.isEmpty()) {
            TBActivityTypeCriteria activityTypeCriteria = new TBActivityTypeCriteria();
            tBActivityTypeQueryService.findByCriteria(activityTypeCriteria);

            // An empty list means no restriction by activity type. When the user belongs to a
            // customer, the list is replaced by the activity type ids that tBCropService returns
            // for that customer and the crop's crop type. If that lookup returns no ids,
            // findActivityTypesInGuidelineDetail again applies no restriction.
            List<Long> listActivityTypeId = new ArrayList<Long>();
            if (currentUser.get().getCustomerId() != null) {
               TBCropDTO tBCropDTO = tBCropService.findOne(cropId).get();
                listActivityTypeId = tBCropService.getListActivityTypeIdByCustomerAndCropType
                (currentUser.get().getCustomerId(), tBCropDTO.getTbCropTypeId());
            }
            // Details keep the order of the native query, and each detail gets its own wrapper
            // even when the type filter leaves it no activities.
            for (TBGuidelineDetailsDTO guidelineDetailsDTO : guidelineDetails) {
                GuidelineDetailWrapperDTO guidelineDetailWrapperDTO = new GuidelineDetailWrapperDTO();
                guidelineDetailWrapperDTO.setGuidelineDetail(guidelineDetailsDTO);
                List<TBGuidelineActivityDTO> guidelineActivities = findActivityTypesInGuidelineDetail (
                    guidelineDetailsDTO.getId(), listActivityTypeId);
                List<ActivityGuidelineDTO>  activityGuidelines = new ArrayList<>();
                guidelineActivities.forEach(item ->{
                    ActivityGuidelineDTO activityGuidelineDTO = new ActivityGuidelineDTO();
                    activityGuidelineDTO.setId(item.getId());
                    // Each guideline activity costs one activity type lookup, and that type must
                    // exist or get() throws.
                    TBActivityTypeDTO tbActivityTypeDTO = tBActivityTypeService.findOne(item.getTbActivityTypeId()).get();
                    activityGuidelineDTO.setActivityTypeName(tbActivityTypeDTO.getName());
                    activityGuidelineDTO.setActivityTypeDescription(tbActivityTypeDTO.getDescription());
                    activityGuidelines.add(activityGuidelineDTO);
                });

                guidelineDetailWrapperDTO.setActivityGuidelines(activityGuidelines);
                historyOfActivities.add(guidelineDetailWrapperDTO);
            }

            activityTimelineDTO.setGuidelineDetails(historyOfActivities);
        }

        // Periods are looked up by crop id on their own, whether or not any guideline details were
        // found.
        List<TBGuidelinePeriodDTO> guidelinePeriodDTOs = tbGuidelinePeriodQueryService.findByCropId(cropId);
        if (!guidelinePeriodDTOs.isEmpty()) {
            activityTimelineDTO.setGuidelinePeriods(guidelinePeriodDTOs);
        }
        // Sort activities by age day, then by execute date
        Comparator<TBActivityDTO> compareByAgeDay = Comparator.comparing( TBActivityDTO::getAgeDay );
        // Comparator.comparing throws NullPointerException on a null key. Every activity therefore
        // needs a non-null ageDay, and also a non-null executeDate whenever two activities share
        // an age day.
        Comparator<TBActivityDTO> compareByExecuteDate = Comparator.comparing( TBActivityDTO::getExecuteDate );
        Comparator<TBActivityDTO> compareTimeline = compareByAgeDay.thenComparing(compareByExecuteDate);
        // Sorting goes into a new list, so the caller's list keeps its order. Example: ages 3, 1
        // and 3, with the two age-3 items on different days, come out as the age-1 item, then the
        // earlier age-3 item, then the later one.
        List<TBActivityDTO> activities = allActivities.stream()
            .sorted(compareTimeline)
            .collect(Collectors.toList());
        activityTimelineDTO.setActivities(activities);
        return activityTimelineDTO;
    }

    private void addGuidelineDetailToList(List<TBActivityTypeDTO> activityTypes,
                                          List<Object[]> guidelineDetailIds,
                                          TBGuidelineDetailsDTO guidelineDetailsDTO,
                                          List<ActivityGuidelineDTO> activityGuidelines,
                                          String activityType) {
        List<Long> guidelineDetailActivityIdsByGuidelineDetail = guidelineDetailIds.stream()
            .filter(x -> guidelineDetailsDTO.getId().equals(((BigInteger) x[1]).longValue()))
            .map(x -> ((BigInteger) x[0]).longValue())
            .collect(Collectors.toList());
        String activityTypeDescription = activityTypes.stream()
            .filter(x -> x.getName().equals(activityType))
            .map(TBActivityTypeDTO::getDescription)
            .findAny()
            .orElse(null);
        for (Long guidelineDetailActivityId : guidelineDetailActivityIdsByGuidelineDetail) {
            ActivityGuidelineDTO activityGuidelineDTO = new ActivityGuidelineDTO();
            activityGuidelineDTO.setId(guidelineDetailActivityId);
            activityGuidelineDTO.setActivityTypeName(activityType);
            activityGuidelineDTO.setActivityTypeDescription(activityTypeDescription);
            activityGuidelines.add(activityGuidelineDTO);
        }
    }

    /**
     * Loads the guideline activity rows of one guideline detail from the smf schema as entities,
     * optionally limited to the given activity type ids, and maps them to DTOs.
     */
    private List<TBGuidelineActivityDTO> findActivityTypesInGuidelineDetail (Long guidelineDetailsId, List<Long> listActivityTypeId) {
        String sqlString = "SELECT * \n" +
            "FROM smf.tb_guideline_activity \n" +
            "WHERE tb_guideline_details_id = :guidelineDetailsId ";

        // The IN clause and its parameter are added under the same condition, so the named
        // parameters in the SQL always match the ones bound. The trailing space in the base string
        // keeps the appended AND separate. An empty list leaves every activity type in.
        if (listActivityTypeId.size() > 0) {
            sqlString += "AND tb_activity_type_id IN (:listActivityTypeId)";
        }

        Query query = em.createNativeQuery(sqlString, TBGuidelineActivity.class);
        query.setParameter("guidelineDetailsId", guidelineDetailsId);
        if (listActivityTypeId.size() > 0) {
            query.setParameter("listActivityTypeId", listActivityTypeId);
        }
        return tbGuidelineActivityMapper.toDto(query.getResultList());
    }

    /**
     * Returns the detail rows of the guideline attached to the crop. Because of the inner joins, a
     * crop with no guideline, or an unknown crop id, gives an empty list. The left join to the
     * period does not filter rows, and only guideline_details columns are selected, so they map
     * onto TBGuidelineDetails.
     */
    private List<TBGuidelineDetailsDTO> findGuidelineDetails (Long cropId) {
        String sqlString = " select guideline_details.* \n" +
            " from tb_guideline_details as guideline_details \n" +
            " inner join tb_guideline as guideline on guideline_details.tb_guideline_id = guideline.id \n" +
            " inner join tb_crop as crop on crop.tb_guideline_id = guideline.id \n" +
            " left join tb_guideline_period as guideline_period on guideline_period.id = guideline_details.tb_guideline_period_id \n" +
            " where crop.id = :cropId";
        Query query = em.createNativeQuery(sqlString, TBGuidelineDetails.class);
        query.setParameter("cropId", cropId);

        return  tBGuidelineDetailsMapper.toDto(query.getResultList());
    }

    private List<Object[]> getActivityGuidelineDetails(List<Long> guidelineDetailIds, String tableName) {
        Query nativeQuery = em.createNativeQuery(String.format(
            "select tbl.id, tbl.tb_guideline_details_id\n" +
            " from %s as tbl\n" +
            " where tbl.tb_guideline_details_id in (:guidelineDetailIds)", tableName));
        nativeQuery.setParameter("guidelineDetailIds", guidelineDetailIds);
        return nativeQuery.getResultList();
    }

    /**
     * Returns only the crop's net house id. The crop must exist or get() throws
     * NoSuchElementException.
     */
    public Long getAllEntityInCropOfCustomer(Long cropId) {
       TBCropDTO tBCropDTO = tBCropService.findOne(cropId).get();
       return tBCropDTO.getNetHouseId();
    }

    private List<UserDTO> getListUserByCustomerId(Pageable pageable, Long customerId) {
        List<UserDTO> userDTOs = userService.getAllUsers(pageable).getContent();
        List<UserDTO> userDTOByCustomers = new ArrayList<>();
        for (UserDTO userDTO : userDTOs) {
            if (Objects.equals(userDTO.getCustomerId(), customerId)) {
                userDTOByCustomers.add(userDTO);
            }
        }
        return  userDTOByCustomers;
    }

    /**
     * Notifies users whose assignment to a crop changed. Ids in the new list but not in
     * listAssignmentPrev get an assignment message, ids only in listAssignmentPrev get a removal
     * message, and ids in both get nothing. Example: previous [1, 2, 3] and new [2, 4] notify 4 as
     * assigned and 1 and 3 as removed.
     */
    @Transactional
    public void sendNotificationPersonInCharge(CropPersonInChargeDTO notificationPersonInChargeDTO, List<Long> listAssignmentPrev) {
        // Copied so that removeAll leaves the caller's list unchanged. The removal only runs when
        // the new list is non-empty, so an empty new list keeps every previous id here and all
        // previous assignees get a removal message. getDetailUserIds must not be null.
        List<Long> listPersonRemovedInCharge = new ArrayList<>(listAssignmentPrev);
        // The crop must exist. Its code, net house name and area go into the message text, and its
        // net house id, own id and crop type id go into the request.
        TBCropDTO tbCropDTO = tBCropService.findOne(notificationPersonInChargeDTO.getCropId()).get();
        if (notificationPersonInChargeDTO.getDetailUserIds().size() > 0) {
              listPersonRemovedInCharge.removeAll(notificationPersonInChargeDTO.getDetailUserIds());
            String titleContent = "";
            for (Long personInCharge : notificationPersonInChargeDTO.getDetailUserIds()) {
                // Ids that were already assigned are skipped, so only new assignees get the
                // assignment message.
                if (listAssignmentPrev.contains(personInCharge)) continue;
                // Each notified id must resolve to a detail user, or get() throws and the whole
                // method stops before the remaining users are handled.
                TBDetailUserDTO tbDetailUserDTO = tbDetailUserService.findOne(personInCharge).get();
                titleContent = genTitlePushNotify(tbCropDTO);
                // Users whose FCM token is null or empty are skipped without any message, since
                // the token is the push target.
                if (tbDetailUserDTO.getFcmToken() != null && !tbDetailUserDTO.getFcmToken().isEmpty()) {
                    PushNotificationRequest request = new PushNotificationRequest(Constants.NOTIFICATION_TITLE_PERSON_IN_CHARGE_UPDATE
                        , titleContent, tbDetailUserDTO.getFcmToken(),
                        Constants.NOTIFICATION_REQUEST_TYPE_PIC_UPDATE, tbDetailUserDTO.getId(), tbCropDTO.getNetHouseId(), tbCropDTO.getId(), tbCropDTO.getTbCropTypeId());
                    // When isTestSendNotification is 0, the request goes to
                    // pushNotificationService; otherwise only the message and the recipient's full
                    // name are logged at info level.
                    if (isTestSendNotification == 0) {
                        pushNotificationService.sendPushNotificationToToken(request);
                    }
                    else {
                        log.info("----Send notification----- :" + titleContent + " to " + tbDetailUserDTO.getFullName());
                    }
                }
            }
        }
        if (listPersonRemovedInCharge.size() > 0) {
            String titleContent = "";
            // Runs over the previous assignees not in the new list. Each must resolve to a detail
            // user, and the same token check and test switch apply as for new assignees.
            for (Long personRemovedInCharge : listPersonRemovedInCharge) {
                TBDetailUserDTO tbDetailUserDTO = tbDetailUserService.findOne(personRemovedInCharge).get();
                titleContent = genTitleRemovedPersonInCharge(tbCropDTO);
                if (tbDetailUserDTO.getFcmToken() != null && !tbDetailUserDTO.getFcmToken().isEmpty()) {
                    PushNotificationRequest request = new PushNotificationRequest(Constants.NOTIFICATION_TITLE_PERSON_IN_CHARGE_UPDATE
                        , titleContent, tbDetailUserDTO.getFcmToken(),
                        Constants.NOTIFICATION_REQUEST_TYPE_PIC_UPDATE, tbDetailUserDTO.getId(), tbCropDTO.getNetHouseId(),tbCropDTO.getId(), tbCropDTO.getTbCropTypeId());
                    if (isTestSendNotification == 0) {
                        pushNotificationService.sendPushNotificationToToken(request);
                    }
                    else {
                        log.info("----Send notification----- :" + titleContent + " to " + tbDetailUserDTO.getFullName());
                    }
                }
            }
        }
    }

    /**
     * Assignment message text built from the crop's code, net house name and area. A null value
     * appears as the text null through string concatenation.
     */
    private String genTitlePushNotify(TBCropDTO tbCropDTO) {
        return "Bạn được giao phụ trách trên lô " + tbCropDTO.getCode() + " của nhà màng " + tbCropDTO.getNetHouseName() + " tại khu vực " + tbCropDTO.getArea();
    }

    /**
     * Removal message text, built from the same three crop values as genTitlePushNotify.
     */
    private String genTitleRemovedPersonInCharge(TBCropDTO tbCropDTO) {
        return "Bạn đã bị hủy phụ trách trên lô " + tbCropDTO.getCode() + " của nhà màng " + tbCropDTO.getNetHouseName() + " tại khu vực " + tbCropDTO.getArea();
    }

    /**
     * Fills in each crop's current guideline period id and name from getTBGuidelinePeriodByCrop,
     * running one set of period queries per crop. The given DTOs are changed in place, and the
     * returned list holds the same objects in the same order. Crops without a matching period keep
     * their existing values.
     */
    public List<TBCropDTO> updateListToHasGuidelinePeriod(List<TBCropDTO> tbCropDTOs) {
        List<TBCropDTO> newTBCrops = new ArrayList<>();

        for (TBCropDTO tbCropDTO : tbCropDTOs) {
            TBGuidelinePeriodDTO tbGuidelinePeriodDTO = getTBGuidelinePeriodByCrop(tbCropDTO);
            if (tbGuidelinePeriodDTO != null) {
                tbCropDTO.setTbGuidelinePeriodId(tbGuidelinePeriodDTO.getId());
                tbCropDTO.setTbGuidelinePeriodName(tbGuidelinePeriodDTO.getName());
            }

            newTBCrops.add(tbCropDTO);
        }

        return newTBCrops;
    }

    /**
     * Picks the guideline period a crop is in today. Its age is the whole days between now and the
     * start date, taken as a non-negative count, plus ageDayStartAt, or 0 when that is null.
     * Periods starting at or before that age are loaded and reduced to those linked to the crop,
     * and the one with the highest ageDayStart wins. Example: a start 20 days ago with
     * ageDayStartAt 3 gives age 23; linked periods starting at 0, 15 and 30 leave 0 and 15, and 15
     * is returned.
     */
    public TBGuidelinePeriodDTO getTBGuidelinePeriodByCrop(TBCropDTO tbCropDTO) {
        // ChronoUnit.DAYS.between on instants counts whole 24-hour spans and drops any partial
        // day. The crop's start date must be non-null.
        Long ageDay = ChronoUnit.DAYS.between(Instant.now(), tbCropDTO.getStartDate());
        ageDay = Math.abs(ageDay);
        Integer ageDayStartAt = tbCropDTO.getAgeDayStartAt() != null  ? tbCropDTO.getAgeDayStartAt().intValue() : 0;
        // The sum is computed as a long and narrowed to int for the IntegerFilter.
        Integer finalAgeDay = Long.valueOf(ageDayStartAt + ageDay).intValue();

        TBGuidelinePeriodCriteria criteria = new TBGuidelinePeriodCriteria();
        IntegerFilter ageDayFilter = new IntegerFilter();
        ageDayFilter.setLessThanOrEqual(finalAgeDay);
        criteria.setAgeDayStart(ageDayFilter);
        List<TBGuidelinePeriodDTO> tbGuidelinePeriodDTOs = tbGuidelinePeriodQueryService.findByCriteria(criteria);
        List<Long> cropPeriodIds = tbGuidelinePeriodQueryService.findByCropId(tbCropDTO.getId()).stream()
            .map(TBGuidelinePeriodDTO::getId).collect(Collectors.toList());
        // The criteria query is not limited to this crop, so periods not linked to the crop are
        // dropped here by id.
        tbGuidelinePeriodDTOs.removeIf(period -> !cropPeriodIds.contains(period.getId()));
        tbGuidelinePeriodDTOs.sort(Comparator.comparing(TBGuidelinePeriodDTO::getAgeDayStart).reversed());
        // With no period left the method returns null, which updateListToHasGuidelinePeriod checks
        // for.
        if (tbGuidelinePeriodDTOs != null && tbGuidelinePeriodDTOs.size() > 0) {
            return tbGuidelinePeriodDTOs.get(0);
        }
        return null;
    }
}
