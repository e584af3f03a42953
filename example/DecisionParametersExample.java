/*
 * Builds OpenAI decision parameters and a common set, then prints both and their merge.
 */
import dev.langchain4j.model.decision.request.DecisionRequestParameters;
import dev.langchain4j.model.openai.OpenAiDecisionRequestParameters;
import java.util.Map;

public class DecisionParametersExample {

    public static void main(String[] args) {
        OpenAiDecisionRequestParameters parameters = OpenAiDecisionRequestParameters.builder()
                .modelName("gpt-4o-mini")
                .promptCacheKey("support-bot")
                .customParameters(Map.of("seed", 42))
                .build();
        DecisionRequestParameters common = DecisionRequestParameters.builder().modelName("gpt-4o").build();

        System.out.println("before: " + parameters);
        System.out.println("common: " + common);
        // Following the tested override rule, gpt-4o replaces gpt-4o-mini while the cache key and
        // seed stay.
        System.out.println("merged: " + parameters.overrideWith(common));
    }
}
