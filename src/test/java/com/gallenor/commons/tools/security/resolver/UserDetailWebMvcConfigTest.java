/*
 * Sends a mock MVC request through the library's scanned beans plus a minimal web setup, with a
 * user placed in SecurityUser beforehand, and checks that a UserDetail handler parameter receives
 * that user while a String parameter still binds from the query.
 */
package com.gallenor.commons.tools.security.resolver;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import com.gallenor.commons.tools.LibraryTestConfig;
import com.gallenor.commons.tools.security.user.SecurityUser;
import com.gallenor.commons.tools.security.user.UserDetail;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Import;
import org.springframework.test.context.junit.jupiter.web.SpringJUnitWebConfig;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;

@SpringJUnitWebConfig({LibraryTestConfig.class, UserDetailWebMvcConfigTest.Web.class})
class UserDetailWebMvcConfigTest {

    /** The app's part: Spring MVC and a controller (not a component, so no scan finds it). */
    @EnableWebMvc
    @Import(UserController.class)
    static class Web {
    }

    // The controller answers username/name, so one response body shows both parameters.
    @RequestMapping
    @ResponseBody
    public static class UserController {
        @GetMapping("/whoami")
        public String whoami(UserDetail user, String name) {
            return user.getUsername() + "/" + name;
        }
    }

    @Autowired
    private WebApplicationContext context;

    @AfterEach
    void signOut() {
        // MockMvc serves the request on the test thread, so the ThreadLocal user would otherwise
        // stay there for later tests.
        SecurityUser.setUser(null);
    }

    @Test
    void userDetailParameterGetsTheSignedInUserAndOtherTypesAreLeftAlone() throws Exception {
        UserDetail user = new UserDetail();
        user.setUsername("tom");
        // The user is set on the test thread before perform, the same thread the resolver reads it
        // from.
        SecurityUser.setUser(user);
        MockMvcBuilders.webAppContextSetup(context).build()
                .perform(get("/whoami").param("name", "x"))
                .andExpect(content().string("tom/x"));
    }
}
