package dev.langchain4j.model.decision.request;

/** The parameters of a request to a decision model. */
public interface DecisionRequestParameters {

    String modelName();

    DecisionRequestParameters overrideWith(DecisionRequestParameters that);

    /** Builds the parameters common to all decision models. */
    static DefaultDecisionRequestParameters.Builder<?> builder() {
        return new DefaultDecisionRequestParameters.Builder<>();
    }
}
