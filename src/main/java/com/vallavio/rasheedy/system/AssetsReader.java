/*
 * Reads a whole text file from the app's assets into one string, line by line.
 */
package com.vallavio.rasheedy.system;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetsReader
{
    public static String getTxtFile(Context context, String filePath)
    {
        StringBuilder builder = new StringBuilder();

        InputStream inputStream = null;
        BufferedReader buffReader = null;

        try
        {
            inputStream = context.getAssets().open(filePath);
            // An InputStreamReader built without a charset decodes with the platform default.
            buffReader = new BufferedReader(new InputStreamReader(inputStream));

            String line;
            // readLine drops each line terminator, so every line, the last one included, is
            // re-ended with "\n".
            while ((line = buffReader.readLine()) != null)
            {
                builder.append(line).append("\n");
            }
        }
        catch (IOException ex)
        {
            // Failures are only printed, and the method still returns whatever was read; that is
            // an empty string when the open itself fails.
            ex.printStackTrace();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            // Each close has its own try, so one failing close does not skip the other.
            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException ex)
                {
                    ex.printStackTrace();
                }
            }
            if (buffReader != null)
            {
                try
                {
                    buffReader.close();
                }
                catch (IOException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        return builder.toString();
    }
}
