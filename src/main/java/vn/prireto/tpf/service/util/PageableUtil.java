/*
 * Declares a Spring component that has no fields or methods.
 */
package vn.prireto.tpf.service.util;

import org.springframework.stereotype.Component;

@Component
public class PageableUtil {
}
