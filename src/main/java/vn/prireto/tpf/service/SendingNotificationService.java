/*
 * Spring-managed service that receives a TBGuidelinePeriodSearchRepository through constructor
 * injection and keeps it in a final field; the class defines no methods.
 */
package vn.prireto.tpf.service;

import org.springframework.stereotype.Service;

import vn.prireto.tpf.repository.search.TBGuidelinePeriodSearchRepository;

@Service
public class SendingNotificationService {
    private final TBGuidelinePeriodSearchRepository tBGuidelinePeriodSearchRepository;

    public SendingNotificationService(TBGuidelinePeriodSearchRepository tBGuidelinePeriodSearchRepository) {
        this.tBGuidelinePeriodSearchRepository = tBGuidelinePeriodSearchRepository;
    }
}
