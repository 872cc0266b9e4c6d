package vn.prireto.tpf.service.mapper;

import java.util.List;

import org.mapstruct.Mapper;

import vn.prireto.tpf.domain.TBGuidelinePeriod;
import vn.prireto.tpf.service.dto.TBGuidelinePeriodDTO;

/**
 * Mapper for the entity {@link TBGuidelinePeriod} and its DTO {@link TBGuidelinePeriodDTO}.
 */
@Mapper(componentModel = "spring")
public interface TBGuidelinePeriodMapper {

    /**
     * Fields are copied by matching property names only.
     */
    TBGuidelinePeriodDTO toDto(TBGuidelinePeriod entity);

    /**
     * Each element is mapped in order. A null list gives null.
     */
    List<TBGuidelinePeriodDTO> toDto(List<TBGuidelinePeriod> entityList);
}
