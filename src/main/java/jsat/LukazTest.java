/*
 * Builds 150 rows with no numeric values and four categorical variables, then trains a C4.5
 * decision tree to predict the first variable from the other three. It prints the numeric and
 * categorical variable counts, then classifies one hand-built point and prints the stack trace of
 * any exception.
 */
package jsat;

import java.util.ArrayList;

import jsat.classifiers.CategoricalData;
import jsat.classifiers.ClassificationDataSet;
import jsat.classifiers.Classifier;
import jsat.classifiers.DataPoint;
import jsat.classifiers.trees.DecisionTree;
import jsat.linear.DenseVector;

public class LukazTest
{
	public static void main(String... args)
	{
		CategoricalData[] response = new CategoricalData[4];
		response[0] = new CategoricalData(3);
		response[0].setCategoryName("response");

		response[1] = new CategoricalData(2);
		response[1].setCategoryName("feature1");

		response[2] = new CategoricalData(2);
		response[2].setCategoryName("feature2");

		response[3] = new CategoricalData(2);
		response[3].setCategoryName("feature3");

		ArrayList<DataPoint> list = new ArrayList<DataPoint>(150);
		// training rows
		for (int i=1; i<=150; i++)
		{
			int[] vec = new int[4];
			vec[0] = i % 3;
			// The feature chosen by the class is set to 1 and the others stay 0; i = 4 gives class
			// 1 and sets feature2.
			vec[vec[0]+1] = 1;
			list.add(new DataPoint(new DenseVector(new double[0]), vec, response));
		}

		// Index 0 makes the three-valued response the target, leaving three binary features.
		ClassificationDataSet dataset = new ClassificationDataSet(list, 0);
		Classifier classifier = DecisionTree.getC45Tree();
		classifier.trainC(dataset);

		System.out.println(dataset.getNumNumericalVars());
		System.out.println(dataset.getNumCategoricalVars());
		try
		{
			// Class slot 2 with only feature3 set matches the training pattern for class 2.
			int[] vec = new int[] { 2, 0, 0, 1};
			classifier.classify(new DataPoint(new DenseVector(new double[0]), vec, response));
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
