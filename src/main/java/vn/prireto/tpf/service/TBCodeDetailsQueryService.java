package vn.prireto.tpf.service;

import org.springframework.stereotype.Service;

/**
 * Service for executing complex queries for {@link vn.prireto.tpf.domain.TBCodeDetails} entities.
 */
@Service
public class TBCodeDetailsQueryService {
}
