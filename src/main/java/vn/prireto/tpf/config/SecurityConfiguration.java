/*
 * Configures HTTP Basic sign-in for every request. Accounts are read from the detail-user table by
 * login, and passwords are checked with BCrypt. On startup it also creates an admin account when
 * no row has that login, hashing the configured password with the same encoder bean so the hash
 * matches at sign-in.
 */
package vn.prireto.tpf.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.ApplicationRunner;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;

import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.repository.TBDetailUserRepository;

/**
 * HTTP Basic sign-in over {@link TBDetailUser} login and BCrypt password hash
 * (stands in for JHipster's JWT sign-in).
 */
@Configuration
@EnableWebSecurity
public class SecurityConfiguration extends WebSecurityConfigurerAdapter {

    @Bean
    public PasswordEncoder passwordEncoder() {
        // The same encoder hashes the seeded admin password and verifies every sign-in, so stored
        // password hashes must be BCrypt strings.
        return new BCryptPasswordEncoder();
    }

    @Bean
    public UserDetailsService userDetailsService(TBDetailUserRepository tBDetailUserRepository) {
        // Looks up the exact login. Each found user gets the ROLE_USER authority and no other. An
        // unknown login raises UsernameNotFoundException, which fails the sign-in.
        return login -> tBDetailUserRepository.findOneByLogin(login)
            .map(user -> User.withUsername(user.getLogin()).password(user.getPasswordHash()).authorities("ROLE_USER").build())
            .orElseThrow(() -> new UsernameNotFoundException("User " + login + " was not found"));
    }

    @Override
    protected void configure(HttpSecurity http) throws Exception {
        http.csrf().ignoringAntMatchers("/api/**")
            .and().authorizeRequests().anyRequest().authenticated()
            .and().httpBasic();
    }

    /**
     * Seeds the user admin, with the password of app.admin-password, on first start.
     */
    @Bean
    public ApplicationRunner seedAdmin(TBDetailUserRepository tBDetailUserRepository, PasswordEncoder passwordEncoder,
        @Value("${app.admin-password}") String adminPassword) {
        return args -> {
            // Checks by login before saving, so a restart does not add a second admin. An existing
            // admin keeps its old hash even if app.admin-password changes.
            if (tBDetailUserRepository.findOneByLogin("admin").isEmpty()) {
                TBDetailUser admin = new TBDetailUser();
                admin.setLogin("admin");
                admin.setPasswordHash(passwordEncoder.encode(adminPassword));
                admin.setFullName("Administrator");
                tBDetailUserRepository.save(admin);
            }
        };
    }
}
