package unnamed;

import java.util.ArrayList;

/**
 * An item's evaluations: a row per star rating, each loading its comments page by page.
 */
public final class EvaluationResult {
	public HtmlResult status;
	public ArrayList<Evaluation> evaluations = new ArrayList<Evaluation>();

	EvaluationResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		for (ResponseNode evaluation : node.getElements("Evaluation")) {
			evaluations.add(new Evaluation(evaluation));
		}
	}
}
