/*
 * Holds the model name common to decision models and merges parameter sets through a self-typed
 * builder: overrideWith loads this object's values into a fresh builder, then lays the other
 * object's non-null values on top.
 */
package dev.langchain4j.model.decision.request;

import static dev.langchain4j.internal.Utils.getOrDefault;

import java.util.Objects;

public class DefaultDecisionRequestParameters implements DecisionRequestParameters {

    private final String modelName;

    protected DefaultDecisionRequestParameters(Builder<?> builder) {
        this.modelName = builder.modelName;
    }

    @Override
    public String modelName() {
        return modelName;
    }

    @Override
    public DecisionRequestParameters overrideWith(DecisionRequestParameters that) {
        // This object's values first, then the non-null values of that.
        return DecisionRequestParameters.builder().overrideWith(this).overrideWith(that).build();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing exact classes keeps a subclass instance unequal to a base one even when the
        // model names match.
        if (o == null || getClass() != o.getClass())
            return false;
        return Objects.equals(modelName, ((DefaultDecisionRequestParameters) o).modelName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(modelName);
    }

    @Override
    public String toString() {
        return "DefaultDecisionRequestParameters{modelName=" + modelName + "}";
    }

    /**
     * The self-referential type parameter lets subclass builders return their own type from
     * inherited setters, hence the unchecked casts.
     */
    public static class Builder<T extends Builder<T>> {

        private String modelName;

        @SuppressWarnings("unchecked")
        public T modelName(String modelName) {
            this.modelName = modelName;
            return (T) this;
        }

        /** A null value keeps the current one. */
        @SuppressWarnings("unchecked")
        public T overrideWith(DecisionRequestParameters parameters) {
            if (parameters != null) {
                // A null name keeps the current one: current m with incoming null stays m, with
                // incoming m2 becomes m2.
                modelName = getOrDefault(parameters.modelName(), modelName);
            }
            return (T) this;
        }

        public DefaultDecisionRequestParameters build() {
            return new DefaultDecisionRequestParameters(this);
        }
    }
}
