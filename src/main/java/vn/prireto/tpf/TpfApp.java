/*
 * Starts the Spring Boot application. JPA repositories come from the repository package, but its
 * search subpackage is excluded there and registered only as Elasticsearch repositories, so each
 * repository interface is bound to one store.
 */
package vn.prireto.tpf;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.FilterType;
import org.springframework.data.elasticsearch.repository.config.EnableElasticsearchRepositories;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

/**
 * Without the regex exclusion, the JPA scan would also try to build the Elasticsearch search
 * interfaces as JPA repositories.
 */
@SpringBootApplication
@EnableJpaRepositories(value = "vn.prireto.tpf.repository",
    excludeFilters = @ComponentScan.Filter(type = FilterType.REGEX, pattern = "vn\\.prireto\\.tpf\\.repository\\.search\\..*"))
@EnableElasticsearchRepositories("vn.prireto.tpf.repository.search")
public class TpfApp {

    public static void main(String[] args) {
        SpringApplication.run(TpfApp.class, args);
    }
}
