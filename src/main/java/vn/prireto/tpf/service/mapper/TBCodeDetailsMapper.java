/*
 * Converts code-detail entities to and from their DTOs through a MapStruct-generated Spring bean.
 * Outgoing, the modifier and parent code flatten to their ids. Incoming, the two default methods
 * turn those ids back into references that carry only the id, and a null id gives a null relation.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

import vn.prireto.tpf.domain.TBCode;
import vn.prireto.tpf.domain.TBCodeDetails;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.service.dto.TBCodeDetailsCreationDTO;
import vn.prireto.tpf.service.dto.TBCodeDetailsDTO;

/**
 * Mapper for the entity {@link TBCodeDetails} and its DTOs {@link TBCodeDetailsDTO}, {@link TBCodeDetailsCreationDTO}.
 */
@Mapper(componentModel = "spring")
public interface TBCodeDetailsMapper {

    @Mapping(source = "modifiedBy.id", target = "modifiedById")
    @Mapping(source = "tbCode.id", target = "tbCodeId")
    TBCodeDetailsDTO toDto(TBCodeDetails tBCodeDetails);

    /**
     * When the DTO's numberScan is null, the entity gets 0; the save test relies on this. Both id
     * fields become references through the default methods below.
     */
    @Mapping(source = "numberScan", target = "numberScan", defaultValue = "0")
    @Mapping(source = "modifiedById", target = "modifiedBy")
    @Mapping(source = "tbCodeId", target = "tbCode")
    TBCodeDetails toEntity(TBCodeDetailsDTO tBCodeDetailsDTO);

    @Mapping(source = "tbCodeId", target = "tbCode")
    TBCodeDetails toEntity(TBCodeDetailsCreationDTO tBCodeDetailsCreationDTO);

    default TBCode tbCodeFromId(Long id) {
        if (id == null) {
            return null;
        }
        TBCode tbCode = new TBCode();
        tbCode.setId(id);
        return tbCode;
    }

    default TBDetailUser tbDetailUserFromId(Long id) {
        if (id == null) {
            return null;
        }
        TBDetailUser tbDetailUser = new TBDetailUser();
        tbDetailUser.setId(id);
        return tbDetailUser;
    }
}
