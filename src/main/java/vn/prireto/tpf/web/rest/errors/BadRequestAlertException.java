/*
 * Spring answers this unchecked exception with HTTP 400. The message appends entity name and error
 * key, so ("Bad", "crop", "idnull") gives "Bad (crop idnull)".
 */
package vn.prireto.tpf.web.rest.errors;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.BAD_REQUEST)
public class BadRequestAlertException extends RuntimeException {

    public BadRequestAlertException(String defaultMessage, String entityName, String errorKey) {
        super(defaultMessage + " (" + entityName + " " + errorKey + ")");
    }
}
