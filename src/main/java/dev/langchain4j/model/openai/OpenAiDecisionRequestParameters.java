/*
 * Carries the parameters for an OpenAI-backed decision request: the common parameters inherited
 * from the default parameters, plus a prompt cache key and a map of custom parameters. Instances
 * are created through the nested Builder. Merging goes through overrideWith, which starts from an
 * empty builder, applies this instance and then the argument, so the argument's non-null values
 * win. Equality and hashing cover the inherited fields as well as the two added ones.
 */
package dev.langchain4j.model.openai;

import static dev.langchain4j.internal.Utils.getOrDefault;

import dev.langchain4j.Experimental;
import dev.langchain4j.internal.Utils;
import dev.langchain4j.model.decision.request.DecisionRequestParameters;
import dev.langchain4j.model.decision.request.DefaultDecisionRequestParameters;

import java.util.Map;
import java.util.Objects;

@Experimental
public class OpenAiDecisionRequestParameters extends DefaultDecisionRequestParameters {

    private final String promptCacheKey;
    private final Map<String, Object> customParameters;

    private OpenAiDecisionRequestParameters(Builder builder) {
        super(builder);
        this.promptCacheKey = builder.promptCacheKey;
        this.customParameters = Utils.copy(builder.customParameters);
    }

    public String promptCacheKey() {
        return promptCacheKey;
    }

    public Map<String, Object> customParameters() {
        return customParameters;
    }

    @Override
    public OpenAiDecisionRequestParameters overrideWith(DecisionRequestParameters that) {
        // For example, if this has promptCacheKey "a" and that has a null key, the result keeps
        // "a", because the builder keeps its current value when the incoming one is null.
        return OpenAiDecisionRequestParameters.builder()
                .overrideWith(this)
                .overrideWith(that)
                .build();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing exact classes means a plain DefaultDecisionRequestParameters with the same
        // common values never equals an instance of this class.
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;
        OpenAiDecisionRequestParameters that = (OpenAiDecisionRequestParameters) o;
        return Objects.equals(promptCacheKey, that.promptCacheKey)
                && Objects.equals(customParameters, that.customParameters);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), promptCacheKey, customParameters);
    }

    @Override
    public String toString() {
        // Of the inherited fields, only modelName is printed.
        return "OpenAiDecisionRequestParameters{" + "modelName=" + modelName() + ", promptCacheKey=" + promptCacheKey
                + ", customParameters=" + customParameters + "}";
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends DefaultDecisionRequestParameters.Builder<Builder> {

        private String promptCacheKey;
        private Map<String, Object> customParameters;

        @Override
        public Builder overrideWith(DecisionRequestParameters parameters) {
            // Null, any OpenAiDecisionRequestParameters, and exactly
            // DefaultDecisionRequestParameters pass this check. Any other subclass of the default
            // parameters is rejected.
            if (parameters != null
                    && !(parameters instanceof OpenAiDecisionRequestParameters)
                    && parameters.getClass() != DefaultDecisionRequestParameters.class) {
                throw new IllegalArgumentException("OpenAiDecisionModel does not support "
                        + parameters.getClass().getSimpleName()
                        + ": use OpenAiDecisionRequestParameters, or DecisionRequestParameters.builder() for the parameters common to all decision models");
            }

            // Common fields are merged first. The two OpenAI fields change only when the argument
            // is an OpenAI instance; plain default parameters leave them as they are.
            super.overrideWith(parameters);

            if (parameters instanceof OpenAiDecisionRequestParameters openAiParameters) {
                // A null incoming key keeps the current value, so an override can never clear a
                // key that is already set.
                promptCacheKey(getOrDefault(openAiParameters.promptCacheKey(), promptCacheKey));
                // A non-null map replaces the current one whole, with no merging of entries.
                customParameters(getOrDefault(openAiParameters.customParameters(), customParameters));
            }

            return this;
        }

        public Builder promptCacheKey(String promptCacheKey) {
            this.promptCacheKey = promptCacheKey;
            return this;
        }

        public Builder customParameters(Map<String, Object> customParameters) {
            this.customParameters = customParameters;
            return this;
        }

        @Override
        public OpenAiDecisionRequestParameters build() {
            return new OpenAiDecisionRequestParameters(this);
        }
    }
}
