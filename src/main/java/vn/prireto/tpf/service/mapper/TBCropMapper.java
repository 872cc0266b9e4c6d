/*
 * Flattens a crop into its DTO through a MapStruct-generated Spring bean. The net house is read
 * from tbEntity and the area from that entity's own tbEntity. The guideline period fields stay
 * unset and are filled later by updateListToHasGuidelinePeriod.
 */
package vn.prireto.tpf.service.mapper;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

import vn.prireto.tpf.domain.TBCrop;
import vn.prireto.tpf.service.dto.TBCropDTO;

/**
 * Mapper for the entity {@link TBCrop} and its DTO {@link TBCropDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBDetailUserMapper.class})
public interface TBCropMapper {

    @Mapping(source = "tbCropType.id", target = "tbCropTypeId")
    @Mapping(source = "tbEntity.id", target = "netHouseId")
    @Mapping(source = "tbEntity.name", target = "netHouseName")
    @Mapping(source = "tbEntity.tbEntity.id", target = "areaId")
    @Mapping(source = "tbEntity.tbEntity.name", target = "area")
    @Mapping(source = "tbSupplies.name", target = "suppliesName")
    @Mapping(target = "tbGuidelinePeriodId", ignore = true)
    @Mapping(target = "tbGuidelinePeriodName", ignore = true)
    TBCropDTO toDto(TBCrop tBCrop);

    List<TBCropDTO> toDto(List<TBCrop> tBCrops);
}
