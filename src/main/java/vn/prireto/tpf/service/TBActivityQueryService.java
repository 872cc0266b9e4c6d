/*
 * Reads activities that match optional criteria and returns them as DTOs inside a read-only
 * transaction. findByCriteria starts from an empty Specification and adds a crop-id filter when
 * one is given. It then runs the query through the repository and maps each entity with
 * TBActivityMapper.
 */
package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;

import java.util.List;

import javax.persistence.criteria.JoinType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBActivity;
import vn.prireto.tpf.domain.TBActivity_;
import vn.prireto.tpf.domain.TBCrop_;
import vn.prireto.tpf.repository.TBActivityRepository;
import vn.prireto.tpf.service.dto.TBActivityCriteria;
import vn.prireto.tpf.service.dto.TBActivityDTO;
import vn.prireto.tpf.service.mapper.TBActivityMapper;

/**
 * Service for executing complex queries for {@link TBActivity} entities in the database.
 */
@Service
@Transactional(readOnly = true)
public class TBActivityQueryService extends QueryService<TBActivity> {

    private final Logger log = LoggerFactory.getLogger(TBActivityQueryService.class);

    private final TBActivityRepository tBActivityRepository;

    private final TBActivityMapper tBActivityMapper;

    public TBActivityQueryService(TBActivityRepository tBActivityRepository, TBActivityMapper tBActivityMapper) {
        this.tBActivityRepository = tBActivityRepository;
        this.tBActivityMapper = tBActivityMapper;
    }

    public List<TBActivityDTO> findByCriteria(TBActivityCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        // where(null) adds no condition, so with no crop filter findAll returns every activity.
        Specification<TBActivity> specification = Specification.where(null);
        if (criteria.getCropId() != null) {
            // buildSpecification from the QueryService base turns the filter into a predicate on
            // the joined crop's id. The LEFT join keeps activities without a crop in the joined
            // rows, so only the filter decides whether they match.
            specification = specification.and(buildSpecification(criteria.getCropId(),
                root -> root.join(TBActivity_.tbCrop, JoinType.LEFT).get(TBCrop_.id)));
        }
        // Results come back unpaged and unsorted.
        return tBActivityMapper.toDto(tBActivityRepository.findAll(specification));
    }
}
