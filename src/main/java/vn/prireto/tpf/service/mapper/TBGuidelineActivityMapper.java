/*
 * Maps guideline activities to DTOs through a MapStruct-generated Spring bean, exposing the
 * activity type only as its id. The list overload applies the same mapping to each element.
 */
package vn.prireto.tpf.service.mapper;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

import vn.prireto.tpf.domain.TBGuidelineActivity;
import vn.prireto.tpf.service.dto.TBGuidelineActivityDTO;

/**
 * Mapper for the entity {@link TBGuidelineActivity} and its DTO {@link TBGuidelineActivityDTO}.
 */
@Mapper(componentModel = "spring")
public interface TBGuidelineActivityMapper {

    @Mapping(source = "tbActivityType.id", target = "tbActivityTypeId")
    TBGuidelineActivityDTO toDto(TBGuidelineActivity entity);

    List<TBGuidelineActivityDTO> toDto(List<TBGuidelineActivity> entityList);
}
