package jsat;

import java.io.IOException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import jsat.classifiers.DataPoint;
import jsat.io.CSV;

/**
 *此类是演示如何从CSV文件加载数据集和访问原始数据集的一些方法
 * 您的数据集导入自定义格式的过程应该是类似的，
 * 可以编写一个io的类。来自CSV的加载方法
 */
public class LoadingDataSetExample
{
	public static void main(String[] args) throws IOException
	{
		// The default file system resolves the relative path against the working directory.
		FileSystem fs = FileSystems.getDefault();
		/**
		 * This is the location of the data set to load, its relative to the run 
		 * directory. Change it to point to your question on your machine. 
		 * 这是要装载的数据集的位置，它是相对于运行的
		 *目录。更改它以指向您的问题
		 */
		Path pathToDataSet = fs.getPath("codes.csv");
		
		// Column 1 is passed to CSV.read as the label column. Indexes are zero-based, so this is
		// the second column.
		int labelColumn = 1;
		//set the columns we want as categorical, in this example, we access by "column"
		//asCategorical the first two columns of the CSV file.
		//设置为我们想要的分类，在此示例中，我们按“列”访问
		//将CSV文件的前两列转换为分类。
		Set<Integer> categoricalColumnsIndexes = new HashSet<Integer>();
		// Columns 0 and 1 are read as categorical. Column 1 is also the label column.
		categoricalColumnsIndexes.add(0);
		categoricalColumnsIndexes.add(1);
		
		//Load up the data set. The labels are assumed to be in the first row
		//加载数据集。假定标签在第一行中
		DataSet dataSet = CSV.read(pathToDataSet, labelColumn, categoricalColumnsIndexes);
		
		//This allows us to print out some information about the features
		//这使我们可以打印出有关功能的一些信息
		System.out.println("There are " + dataSet.getNumFeatures() + " features for this data set.");
		System.out.println(dataSet.getNumCategoricalVars() + " categorical features");
		System.out.println("They are:");
		// Loop bounds come from the loaded data set, so one name is printed per reported feature.
		for(int i = 0; i < dataSet.getNumCategoricalVars(); i++)
			System.out.println("\t" + dataSet.getCategoryName(i));
		System.out.println(dataSet.getNumNumericalVars() + " numerical features");
		System.out.println("They are:");
		for(int i = 0; i < dataSet.getNumNumericalVars(); i++)
			System.out.println("\t" + dataSet.getNumericName(i));
		
		//Data points can be retrived from the dataSet
		System.out.println("\nThe whole data set");
		// Rows are printed in the order they are stored in the data set.
		for (int i = 0; i < dataSet.getSampleSize(); i++)
		{
			DataPoint dp = dataSet.getDataPoint(i);
			System.out.println(dp);
		}
	}
}
