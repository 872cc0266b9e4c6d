/*
 * Converts activities to DTOs through a MapStruct-generated Spring bean. The list method maps each
 * element with the single-entity method.
 */
package vn.prireto.tpf.service.mapper;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

import vn.prireto.tpf.domain.TBActivity;
import vn.prireto.tpf.service.dto.TBActivityDTO;

/**
 * Mapper for the entity {@link TBActivity} and its DTO {@link TBActivityDTO}.
 */
@Mapper(componentModel = "spring")
public interface TBActivityMapper {

    /**
     * MapStruct null-checks nested sources, so an activity without a type or creator yields null
     * fields instead of an exception.
     */
    @Mapping(source = "tbActivityType.id", target = "activityTypeId")
    @Mapping(source = "tbActivityType.name", target = "activityTypeName")
    @Mapping(source = "createdBy.id", target = "createdById")
    TBActivityDTO toDto(TBActivity entity);

    List<TBActivityDTO> toDto(List<TBActivity> entityList);
}
