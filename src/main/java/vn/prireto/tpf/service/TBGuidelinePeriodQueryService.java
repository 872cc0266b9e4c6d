/*
 * Reads guideline periods either by filter criteria or by crop, and maps the entities to DTOs.
 * findByCriteria starts from an empty Specification and adds a range condition only when the
 * ageDayStart filter is present, using the range builder inherited from JHipster's QueryService.
 * findByCropId leaves the selection entirely to a repository query. Both methods run in the
 * class-wide read-only transaction.
 */
package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBGuidelinePeriod;
import vn.prireto.tpf.domain.TBGuidelinePeriod_;
import vn.prireto.tpf.repository.TBGuidelinePeriodRepository;
import vn.prireto.tpf.service.dto.TBGuidelinePeriodCriteria;
import vn.prireto.tpf.service.dto.TBGuidelinePeriodDTO;
import vn.prireto.tpf.service.mapper.TBGuidelinePeriodMapper;

/**
 * Service for executing complex queries for {@link TBGuidelinePeriod} entities in the database.
 */
@Service
@Transactional(readOnly = true)
public class TBGuidelinePeriodQueryService extends QueryService<TBGuidelinePeriod> {

    private final Logger log = LoggerFactory.getLogger(TBGuidelinePeriodQueryService.class);

    private final TBGuidelinePeriodRepository tBGuidelinePeriodRepository;

    private final TBGuidelinePeriodMapper tBGuidelinePeriodMapper;

    public TBGuidelinePeriodQueryService(TBGuidelinePeriodRepository tBGuidelinePeriodRepository,
        TBGuidelinePeriodMapper tBGuidelinePeriodMapper) {
        this.tBGuidelinePeriodRepository = tBGuidelinePeriodRepository;
        this.tBGuidelinePeriodMapper = tBGuidelinePeriodMapper;
    }

    public List<TBGuidelinePeriodDTO> findByCriteria(TBGuidelinePeriodCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        // where(null) restricts nothing, so criteria with no ageDayStart filter return every
        // period.
        Specification<TBGuidelinePeriod> specification = Specification.where(null);
        if (criteria.getAgeDayStart() != null) {
            // The range builder ANDs together whichever bounds the filter sets. For example,
            // greaterThanOrEqual 10 with lessThan 30 keeps periods whose ageDayStart is 10 through
            // 29. criteria must be non-null because it is dereferenced without a check.
            specification = specification.and(buildRangeSpecification(criteria.getAgeDayStart(), TBGuidelinePeriod_.ageDayStart));
        }
        return tBGuidelinePeriodMapper.toDto(tBGuidelinePeriodRepository.findAll(specification));
    }

    /**
     * The periods of the crop's guideline: those its guideline details point to.
     */
    public List<TBGuidelinePeriodDTO> findByCropId(Long cropId) {
        return tBGuidelinePeriodMapper.toDto(tBGuidelinePeriodRepository.findAllByCropId(cropId));
    }
}
