/*
 * Trains a Platt-calibrated SMO classifier on an ARFF dataset, serializes the calibrated model to
 * a file, reads it back, and classifies every data point with the reloaded model. The static
 * calibration field is shared state: main assigns the trained model before writing it, and
 * loadClassifiers overwrites it with the deserialized copy.
 */
package jsat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import jsat.classifiers.ClassificationDataSet;
import jsat.classifiers.calibration.BinaryCalibration;
import jsat.classifiers.calibration.PlattCalibration;
import jsat.classifiers.svm.PlattSMO;
import jsat.datatransform.Imputer;

public class ARffLoadTest {
	
	/**
	 * Holds whichever model was last trained or deserialized.
	 */
	private static  PlattCalibration calibration;
	
	private static String calibrationFileName = "cal.pkl";
	private static String tfidfScalerName; 
	
	public static void loadClassifiers(String arff){
		try
	      {
	         FileInputStream fileIn = new FileInputStream(calibrationFileName);
	         ObjectInputStream in = new ObjectInputStream(fileIn);
	         calibration = (PlattCalibration) in.readObject();
	         in.close();
	         fileIn.close();
	      }catch(Exception i)
	      {
	         i.printStackTrace();
	      }
	}

	public static void main(String[] args) throws IOException {
		// The 0 selects the categorical attribute used as the class label.
		ClassificationDataSet dataSet = new ClassificationDataSet(ARFFLoader.loadArffFile(new File("/Users/sampleuser/Dropbox/ARFF DataSets/uci/nominal/", "breast-w.arff")), 0);
		System.out.println(dataSet.countMissingValues());
		
		dataSet.applyTransform(new Imputer(dataSet));
		
		PlattSMO smo = new PlattSMO();
		smo.setC(1.0);
		
		calibration = new PlattCalibration(smo, BinaryCalibration.CalibrationMode.CV);
		calibration.setCalibrationFolds(2);
		
		calibration.trainC(dataSet);		
		
		try
	      {
	         FileOutputStream fileOut =
	         new FileOutputStream(calibrationFileName);
	         ObjectOutputStream out = new ObjectOutputStream(fileOut);
	         out.writeObject(calibration);
	         out.close();
	         fileOut.close();
	      }catch(Exception i)
	      {
	         i.printStackTrace();
	      }
		
		// This must run after the write so the file exists; if reading fails, the trace is printed
		// and the in-memory trained model stays in use.
		loadClassifiers(calibrationFileName);
		
		for (int i = 0; i < dataSet.getSampleSize(); i ++){
			calibration.classify(dataSet.getDataPoint(i));
		}
	}

}
