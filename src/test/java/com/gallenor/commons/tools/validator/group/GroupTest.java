/*
 * Validates a bean against Group and shows the order: AddGroup violations alone are reported while
 * they fail, and UpdateGroup ones only once those pass, so a null name hides a null id.
 */
package com.gallenor.commons.tools.validator.group;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.constraints.NotNull;

import org.junit.jupiter.api.Test;

class GroupTest {

    static class Bean {
        @NotNull(groups = AddGroup.class)
        String name;
        @NotNull(groups = UpdateGroup.class)
        Long id;
    }

    private static Set<String> failing(Validator validator, Bean bean) {
        // Only property paths are compared, giving sets such as name or id.
        Set<ConstraintViolation<Bean>> violations = validator.validate(bean, Group.class);
        return violations.stream().map(v -> v.getPropertyPath().toString()).collect(Collectors.toSet());
    }

    @Test
    void groupRunsAddGroupThenUpdateGroup() {
        Validator validator = Validation.buildDefaultValidatorFactory().getValidator();
        Bean bean = new Bean();
        assertEquals(Set.of("name"), failing(validator, bean));
        bean.name = "x";
        assertEquals(Set.of("id"), failing(validator, bean));
        bean.id = 1L;
        assertEquals(Set.of(), failing(validator, bean));
    }
}
