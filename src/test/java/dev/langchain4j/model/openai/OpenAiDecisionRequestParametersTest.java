/*
 * Checks the OpenAI parameters against the shared contract: a built object keeps its own copy of
 * custom parameters, overriding takes only non-null values, merging with an unrelated subclass is
 * refused, and equality, hashing and text form depend on the fields and the exact class.
 */
package dev.langchain4j.model.openai;

import static org.junit.Assert.*;

import dev.langchain4j.model.decision.request.DecisionRequestParameters;
import dev.langchain4j.model.decision.request.DefaultDecisionRequestParameters;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class OpenAiDecisionRequestParametersTest {

    private static OpenAiDecisionRequestParameters parameters(String modelName, String key, Map<String, Object> custom) {
        return OpenAiDecisionRequestParameters.builder()
                .modelName(modelName).promptCacheKey(key).customParameters(custom).build();
    }

    @Test
    public void builtParametersKeepACopyOfTheCustomParameters() {
        Map<String, Object> custom = new HashMap<>(Map.of("seed", 1));
        OpenAiDecisionRequestParameters built = parameters("m", "k", custom);
        // Changing the caller's map after building must not reach the built object, which still
        // reports seed 1.
        custom.put("seed", 2);

        assertEquals("m", built.modelName());
        assertEquals("k", built.promptCacheKey());
        assertEquals(Map.of("seed", 1), built.customParameters());
    }

    @Test
    public void overrideAppliesNonNullValuesOfThatOverThis() {
        OpenAiDecisionRequestParameters base = parameters("m", "k", Map.of("seed", 1));

        // The null model name and null custom map of that keep m and seed 1; only the key becomes
        // k2.
        assertEquals(parameters("m", "k2", Map.of("seed", 1)), base.overrideWith(parameters(null, "k2", null)));
        assertEquals(parameters("m2", "k", Map.of("seed", 1)),
                base.overrideWith(DecisionRequestParameters.builder().modelName("m2").build()));
        // A null argument yields a result equal to the base.
        assertEquals(base, base.overrideWith(null));
    }

    @Test
    public void overrideRefusesOtherSubclasses() {
        class Other extends DefaultDecisionRequestParameters {
            Other() {
                // A fresh builder leaves this subclass with a null model name.
                super(DecisionRequestParameters.builder());
            }
        }
        assertThrows(IllegalArgumentException.class, () -> parameters("m", null, null).overrideWith(new Other()));
    }

    @Test
    public void equalsHashCodeAndToString() {
        OpenAiDecisionRequestParameters one = parameters("m", "k", Map.of("seed", 1));
        DecisionRequestParameters common = DecisionRequestParameters.builder().modelName("m").build();

        assertEquals(parameters("m", "k", Map.of("seed", 1)), one);
        assertEquals(parameters("m", "k", Map.of("seed", 1)).hashCode(), one.hashCode());
        assertNotEquals(parameters("m", "k2", Map.of("seed", 1)), one);
        // Checked both ways, since the common set has the same model name but another class.
        assertNotEquals(common, one);
        assertNotEquals(one, common);
        assertEquals("OpenAiDecisionRequestParameters{modelName=m, promptCacheKey=k, customParameters={seed=1}}",
                one.toString());
    }
}
